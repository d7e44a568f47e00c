package com.branomex.upifa.supplier.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.R;

/** The MESSAGE tab: the conversations (message/chain). */
public class ConversationsTest extends AppTest {

	static int row(SystemMessageActivity list, String chatId) {
		for (int i = 0; i < list.messageList.size(); i++) {
			if (list.messageList.get(i).chat_id.equals(chatId)) {
				return i;
			}
		}
		throw new AssertionError("no chat " + chatId);
	}

	/** Each chat with its store, peer, last message, time and unread mark; a tap opens it and clears the mark. */
	@Test
	public void conversations() {
		Activity nav = signIn("13800000001", "123456");
		SystemMessageActivity list = openTab(nav, "MESSAGE");
		waitFor("the chats", () -> list.adapter != null && list.adapter.getCount() == 3);
		screenshot(list, "messages-conversations");

		ListView lv = list.listView.getRefreshableView();
		View first = lv.getChildAt(row(list, "C201501"));
		assertEquals("老王餐馆", text(first, R.id.store_name_label));
		assertEquals("王建国", text(first, R.id.peer_name_label));
		assertEquals("我下单了", text(first, R.id.last_message_label));
		assertTrue(text(first, R.id.time_label).length() > 0);
		assertEquals(View.VISIBLE, first.findViewById(R.id.message_item_unread).getVisibility());
		View read = lv.getChildAt(row(list, "C201502"));
		assertEquals("川味小厨", text(read, R.id.store_name_label));
		assertEquals(View.INVISIBLE, read.findViewById(R.id.message_item_unread).getVisibility());

		int at = row(list, "C201501");
		lv.performItemClick(lv.getChildAt(at), at, 0);
		MessageActionActivity chat = follow(list);
		assertEquals("C201501", chat.messageItem.chat_id);
		assertEquals(View.INVISIBLE, lv.getChildAt(at).findViewById(R.id.message_item_unread).getVisibility());
	}

	/** No chats: the empty text; the list failing to load: the error view. */
	@Test
	public void emptyAndFailedList() {
		server.data().suppliers.get(1).chains.clear();
		Activity nav = signIn("13900000002", "654321");
		SystemMessageActivity list = openTab(nav, "MESSAGE");
		waitFor("the empty text", () -> list.getLoadErrorView() != null
				&& list.getLoadErrorView().getTextView().getText().toString().equals(list.getString(R.string.geting_message_list_empty)));

		server.stop();
		SystemMessageActivity failed = openTab(nav, "MESSAGE");
		waitFor("the error view", () -> errorView(failed) != null && !failed.loading);
		assertEquals("加载失败，点击重试", errorText(failed));
		assertEquals(0, failed.messageList.size());
	}
}
