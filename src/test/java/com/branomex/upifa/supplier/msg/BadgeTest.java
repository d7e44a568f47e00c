package com.branomex.upifa.supplier.msg;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.TabActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.R;

/** The unread count on the MESSAGE tab (message/get_badge), refreshed by its broadcast as chats are read. */
public class BadgeTest extends AppTest {
	@Test
	public void unreadBadge() {
		Activity nav = signIn("13800000001", "123456");
		ShadowTabHost tabs = Shadow.extract(((TabActivity) nav).getTabHost());
		ShadowTabHost.ShadowTabSpec tab = Shadow.extract(tabs.getSpecByTag("MESSAGE"));
		TextView badge = (TextView) tab.getIndicatorAsView().findViewById(R.id.message_num);
		SystemMessageActivity list = openTab(nav, "MESSAGE");
		waitFor("2 unread", () -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));

		MessageActionActivity chat = ChatTest.openChat(list, "C201501");
		waitFor("1 unread", () -> "1".equals(badge.getText().toString()));
		chat.finish();
		ChatTest.openChat(list, "C201SYS");
		waitFor("none unread", () -> badge.getVisibility() == View.GONE);
		assertEquals(0, server.data().suppliers.get(0).chains.stream().mapToInt(c -> c.unread).sum());
	}
}
