package com.branomex.upifa.supplier.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.R;
import com.pulltorefresh.library.PullToRefreshListView;
import com.branomex.upifa.supplier.model.CustomerItem;
import com.branomex.upifa.supplier.model.MessageItem;
import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.upifa.supplier.order.OrderDetailActivity;
import com.branomex.upifa.supplier.ui.widget.DialogCommon;

import stubserver.Data;

/** One chat (MessageActionActivity): message/detail, message/send, message/get_chain_id, customer/detail. */
public class ChatTest extends AppTest {

	static MessageActionActivity openChat(SystemMessageActivity list, String chatId) {
		waitFor("the chats", () -> list.adapter != null && list.adapter.getCount() > 0);
		ListView lv = list.listView.getRefreshableView();
		int at = ConversationsTest.row(list, chatId);
		lv.performItemClick(lv.getChildAt(at), at, 0);
		return follow(list);
	}

	/** Scrolls the chat to its top and pulls it down, as a finger does. */
	static void pull(MessageActionActivity chat) {
		pass(300);
		chat.listView.getRefreshableView().setSelection(0);
		pass(50);
		drag(chat.listView, 20, 620);
	}

	static View rowOf(MessageActionActivity chat, String contentType) {
		for (int i = 0; i < chat.messages.size(); i++) {
			if (contentType.equals(chat.messages.get(i).content_type)) {
				return chat.adapter.getView(i, null, chat.listView.getRefreshableView());
			}
		}
		throw new AssertionError("no " + contentType + " message");
	}

	static Data.Chain chain(Data.Supplier s, String chatId) {
		for (Data.Chain c : s.chains) {
			if (c.chat_id.equals(chatId)) {
				return c;
			}
		}
		return null;
	}

	static void assertOpensOrder(MessageActionActivity chat, View card) {
		assertTrue(card.performClick());
		Intent order = shadowOf(chat).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("A10002", ((OrderItem) order.getParcelableExtra("OrderItem")).order_no);
	}

	/** The latest 15, older ones by pulling until fewer than 15 come (offline a pull ends with a toast); the kinds drawn and their taps; sending. */
	@Test
	public void chat() {
		Activity nav = signIn("13800000001", "123456");
		SystemMessageActivity list = openTab(nav, "MESSAGE");
		MessageActionActivity chat = openChat(list, "C201502");
		waitFor("the latest 15", () -> chat.messages.size() == 15 && !chat.loading);
		assertEquals("佳沛 赣南脐橙 5kg", chat.messages.get(0).message);
		assertEquals("不客气，欢迎再来", chat.messages.get(14).message);

		View goods = rowOf(chat, "goods");
		assertEquals(View.VISIBLE, goods.findViewById(R.id.item_tip).getVisibility());
		View quote = rowOf(chat, "adopt_quote").findViewById(R.id.item_dish);
		assertEquals(View.VISIBLE, quote.getVisibility());
		assertEquals("￥437.00", text(quote, R.id.item_time));
		assertOpensOrder(chat, quote);
		View created = rowOf(chat, "create_order").findViewById(R.id.item_dish_2);
		assertEquals(View.VISIBLE, created.getVisibility());
		assertEquals("我下单了", text(created, R.id.message_item_content_2));
		assertOpensOrder(chat, created);

		// offline the pull ends at once, and the next pull loads
		ConnectivityManager cm = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		pull(chat);
		toast(chat.getString(R.string.networkException));
		assertNull(findText(chat.listView, "正在刷新…"));
		shadowOf(cm).setActiveNetworkInfo(online);
		pull(chat);
		waitFor("the older messages", () -> chat.messages.size() == 18 && !chat.loading);
		assertEquals("老板您好，我是川味小厨的李明", chat.messages.get(0).message);
		pull(chat); // fewer than 15 came: no more pulling
		assertFalse(chat.loading);

		type(chat, R.id.messageEditText, "明天上午见");
		click(chat, R.id.messageSendButton);
		waitFor("the sent message", () -> chat.messages.size() == 19 && !chat.sending);
		screenshot(chat, "messages-chat");
		assertEquals("明天上午见", chat.messages.get(18).message);
		assertEquals("", chat.inputEdit.getText().toString());
		Data.Chain kept = chain(server.data().suppliers.get(0), "C201502");
		assertEquals("明天上午见", kept.messages.get(kept.messages.size() - 1).content.getAsJsonObject("content").get("message").getAsString());

		Intent opened = shadowOf(list).getNextStartedActivityForResult().intent;
		shadowOf(list).receiveResult(opened, shadowOf(chat).getResultCode(), shadowOf(chat).getResultIntent());
		assertEquals("明天上午见", list.messageList.get(ConversationsTest.row(list, "C201502")).last_msg_abstract);
		SystemMessageActivity again = openTab(nav, "MESSAGE");
		waitFor("the list again", () -> again.messageList.size() == 3);
		assertEquals("明天上午见", again.messageList.get(ConversationsTest.row(again, "C201502")).last_msg_abstract);
	}

	/** The customer card (customer/detail) with its details toggle and call; an empty message is not sent; a refused send says so. */
	@Test
	public void customerCardAndSendRules() {
		Activity nav = signIn("13800000001", "123456");
		MessageActionActivity chat = openChat(openTab(nav, "MESSAGE"), "C201502");
		waitFor("the customer", () -> chat.customerLoaded);
		assertEquals("川味小厨", chat.getTitleManager().getTvSubject().getText().toString());
		click(chat, chat.getTitleManager().getTvRight().getId());
		assertEquals(View.VISIBLE, chat.detailPanel.getVisibility());
		assertEquals("李明", chat.peerNameView.getText().toString());
		assertEquals("13700000502", chat.mobileView.getText().toString());
		assertEquals("北京市朝阳区三里屯路19号", chat.addressView.getText().toString());
		click(chat, R.id.customer_container);
		assertEquals(View.GONE, chat.detailPanel.getVisibility());
		click(chat, R.id.drop_down_element);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof DialogCommon);
		assertTrue(((DialogCommon) dialog).getConfirmButton().performClick());
		Intent call = shadowOf(chat).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:13700000502", call.getDataString());

		waitFor("the messages", () -> chat.messages.size() == 15 && !chat.loading);
		type(chat, R.id.messageEditText, "   ");
		click(chat, R.id.messageSendButton);
		assertFalse(chat.sending);
		pass(100);
		assertEquals(18, chain(server.data().suppliers.get(0), "C201502").messages.size());

		// the customer is gone from the server meanwhile: the send is refused
		server.data().suppliers.get(0).chains.removeIf(c -> c.chat_id.equals("C201502"));
		server.data().suppliers.get(0).customers.removeIf(c -> c.user_id.equals("502"));
		type(chat, R.id.messageEditText, "还在吗");
		click(chat, R.id.messageSendButton);
		waitFor("the answer", () -> !chat.sending);
		assertEquals(chat.getString(R.string.chat_send_failure), ShadowToast.getTextOfLatestToast());
		assertEquals(15, chat.messages.size());
		assertEquals("还在吗", chat.inputEdit.getText().toString());
	}

	/** A buyer without a chat: from the customers (title button) to the buyer, whose chat gets an id (message/get_chain_id). */
	@Test
	public void newChatGetsAnId() {
		Activity nav = signIn("13800000001", "123456");
		SystemMessageActivity list = openTab(nav, "MESSAGE");
		waitFor("the chats", () -> list.adapter != null);
		click(list, list.getTitleManager().getTvRight().getId());
		Activity customers = follow(list);
		ListView lv = ((PullToRefreshListView) customers.findViewById(R.id.customers)).getRefreshableView();
		int[] at = { -1 };
		waitFor("the buyer 503", () -> {
			for (int i = 0; i < lv.getCount(); i++) {
				Object item = lv.getItemAtPosition(i);
				if (item instanceof CustomerItem
						&& "503".equals(((CustomerItem) item).customer_id)) {
					at[0] = i;
					return true;
				}
			}
			return false;
		});
		lv.performItemClick(null, at[0], 0);
		Activity buyer = follow(customers);
		click(buyer, R.id.customer_add);
		MessageActionActivity chat = follow(buyer);
		assertTrue(chat.hasNoChatId);
		waitFor("the chat id", () -> chat.messageItem.chat_id != null && !chat.loading);
		Data.Chain made = null;
		for (Data.Chain c : server.data().suppliers.get(0).chains) {
			if (c.peer_id.equals("503")) {
				made = c;
			}
		}
		assertEquals(made.chat_id, chat.messageItem.chat_id);

		type(chat, R.id.messageEditText, "您好，有需要随时联系");
		click(chat, R.id.messageSendButton);
		waitFor("the list showing the new chat", () -> list.messageList.size() == 4);
		MessageItem shown = list.messageList.get(ConversationsTest.row(list, chat.messageItem.chat_id));
		assertEquals("您好，有需要随时联系", shown.last_msg_abstract);
		assertEquals("幸福便利店", shown.store_name);
	}
}
