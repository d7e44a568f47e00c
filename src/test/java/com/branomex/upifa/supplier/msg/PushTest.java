package com.branomex.upifa.supplier.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.WebViewActivity;
import com.branomex.upifa.supplier.receiver.AlarmReceiver;
import com.branomex.upifa.supplier.util.SPManager;
import com.google.gson.JsonParser;

import stubserver.Data;

/** Push: the Getui stand-in's client id (index/register), pushed payloads, notifications and their taps; the other receivers. */
public class PushTest extends AppTest {

	static final Context APP = RuntimeEnvironment.getApplication();

	/** Delivers a payload as the push service does: its broadcast with action 10001. */
	static void push(String payload) {
		Bundle bundle = new Bundle();
		bundle.putInt("action", 10001);
		bundle.putByteArray("payload", payload.getBytes(StandardCharsets.UTF_8));
		APP.sendBroadcast(new Intent("com.igexin.sdk.action." + APP.getPackageName()).setPackage(APP.getPackageName()).putExtras(bundle));
		pass(10);
	}

	static String chatPush(String userId, String text, int typeCode) {
		return "{\"sender_info\":{\"sender_id\":\"501\",\"sender_name\":\"王建国\",\"sender_image\":\"\"},\"msg_abstract\":\"" + text
				+ "\",\"user_id\":\"" + userId + "\",\"notify_type\":0,\"msg_type\":\"text\",\"chat_id\":\"C201501\",\"chat_type\":0,\"type_code\":" + typeCode + "}";
	}

	static List<Notification> notifications() {
		return shadowOf((NotificationManager) APP.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/** Taps the only notification: the intent it holds starts NavActivity. */
	static Activity tap() {
		List<Notification> shown = notifications();
		assertEquals(1, shown.size());
		return start(shadowOf(shown.get(0).contentIntent).getSavedIntent());
	}

	@Test
	public void clientIdRegistered() {
		signIn("13800000001", "123456");
		Data.Supplier me = server.data().suppliers.get(0);
		waitFor("the push id registered", () -> me.push_token != null);
		assertEquals(SPManager.get("getui_client_id", null), me.push_token);
		assertFalse(me.device_id.isEmpty());
	}

	/** A pushed chat message: a notification whose tap opens the chat; with that chat in front, the chat refreshes instead. */
	@Test
	public void pushedMessageOpensTheChat() {
		signIn("13800000001", "123456");
		push(chatPush("201", "老板，再加5斤菠菜", 0));
		Notification shown = notifications().get(0);
		assertEquals("王建国", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("老板，再加5斤菠菜", shown.extras.getString(Notification.EXTRA_TEXT));
		MessageActionActivity chat = follow(tap());
		assertEquals("C201501", chat.messageItem.chat_id);
		waitFor("the chat", () -> chat.messages.size() == 3 && !chat.loading);
		assertEquals(0, notifications().size());

		Data.Msg more = new Data.Msg();
		more.msg_id = 99999;
		more.time = System.currentTimeMillis() / 1000;
		more.content = JsonParser.parseString("{\"type\":\"text\",\"content\":{\"message\":\"再加两斤生菜\"}}").getAsJsonObject();
		ChatTest.chain(server.data().suppliers.get(0), "C201501").messages.add(more);
		push(chatPush("201", "再加两斤生菜", 0));
		waitFor("the chat refreshed", () -> chat.messages.size() == 4 && !chat.loading);
		assertEquals("再加两斤生菜", chat.messages.get(3).message);
		assertEquals(0, notifications().size());
	}

	/** A pushed web notice (notify_type 1): the tap opens its page. */
	@Test
	public void pushedNoticeOpensThePage() {
		signIn("13800000001", "123456");
		String url = server.url() + "/page/promo";
		push("{\"sender_info\":{\"sender_id\":\"0\",\"sender_name\":\"平台通知\",\"sender_image\":\"\"},\"msg_abstract\":\"秋季促销开始了\",\"user_id\":\"201\",\"notify_type\":1,\"url\":\""
				+ url + "\"}");
		Intent page = shadowOf(tap()).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(url, page.getStringExtra("url"));
	}

	/** Order type codes 3/4/5 refresh the order lists, others not; a push for another user is dropped; muted pushes show no notification. */
	@Test
	public void pushRules() {
		signIn("13800000001", "123456");
		int[] orderRefreshes = { 0 };
		LocalBroadcastManager.getInstance(APP).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				orderRefreshes[0]++;
			}
		}, new IntentFilter("action_refresh_order_list"));
		for (int code : new int[] { 3, 4, 5, 0 }) {
			push(chatPush("201", "订单状态有变化", code));
		}
		assertEquals(3, orderRefreshes[0]);
		assertEquals(4, notifications().size());

		push(chatPush("202", "别人的消息", 3));
		assertEquals(3, orderRefreshes[0]);
		assertEquals(4, notifications().size());

		SPManager.put(SPManager.Key_Disable_Message_Push, true);
		push(chatPush("201", "静音时的消息", 0));
		assertEquals(4, notifications().size());
	}

	/** AlarmReceiver acts on its action only when signed in; NetworkChangeReceiver logs always. */
	@Test
	public void receivers() {
		APP.sendBroadcast(new Intent(AlarmReceiver.PUSH_SERVICE).setPackage(APP.getPackageName()));
		APP.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE").setPackage(APP.getPackageName()));
		pass(10);
		assertEquals(List.of("NetworkChangeReceiver onReceive"), logs());

		signIn("13800000001", "123456");
		APP.sendBroadcast(new Intent(AlarmReceiver.PUSH_SERVICE).setPackage(APP.getPackageName()));
		pass(10);
		assertTrue(logs().contains("AlarmReceiver onReceive"));
	}

	static List<String> logs() {
		return ShadowLog.getLogsForTag("PushService").stream().map(l -> l.msg).collect(Collectors.toList());
	}
}
