/*
 * Covers the store notice screen reached from the home tile 店铺公告, signing in afresh in each test.
 * The counter shows 200 minus the typed length. Submit checks the text on the screen (unchanged,
 * blank, too long) before any call. Publishing and switching off change the stub server's notice
 * record, which the tests read back.
 */
package com.branomex.upifa.supplier.profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.WebViewActivity;

import stubserver.Data;

/** The store notice (AnnouncementActivity), opened from home tile resource 1. */
public class AnnouncementTest extends ProfileAppTest {
	static AnnouncementActivity openAnnouncement(String mobile, String password) {
		// Finds the home tile by its title on the signed-in home screen and returns the screen
		// that tile starts.
		return fromHomeTile(signIn(mobile, password), "店铺公告");
	}

	@Test
	public void announcement() {
		AnnouncementActivity page = openAnnouncement("13800000001", "123456");
		waitFor("the notice", () -> text(page, R.id.announcement_content).length() > 0);
		assertEquals("本周菠菜特价，满100元包邮。", text(page, R.id.announcement_content));
		// The notice has 15 characters, so the counter reads 200 − 15 = 185.
		assertEquals(String.valueOf(200 - "本周菠菜特价，满100元包邮。".length()), text(page, R.id.announcement_count));
		assertEquals(View.VISIBLE, page.revokeButton.getVisibility());
		screenshot(page, "announcement");

		// the rules link opens its page
		page.getTitleManager().getIvRight().performClick();
		// getNextStartedActivity returns the intent without starting the screen, so the rules page
		// is checked by its class and its url extra.
		Intent rules = shadowOf(page).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
		assertEquals(server.url() + "/page/notice_rules", rules.getStringExtra("url"));

		// unchanged and empty text are refused
		click(page, R.id.announcement_submit);
		toast("公告内容没有修改");
		// A text of spaces only is refused as empty.
		type(page, R.id.announcement_content, "  ");
		click(page, R.id.announcement_submit);
		toast("公告内容不能为空");

		// publish
		type(page, R.id.announcement_content, "新到山东大葱，欢迎订购。");
		assertEquals(String.valueOf(200 - "新到山东大葱，欢迎订购。".length()), text(page, R.id.announcement_count));
		click(page, R.id.announcement_submit);
		toast("添加公告成功");
		Data.Notice notice = server.data().suppliers.get(0).notice;
		assertEquals("新到山东大葱，欢迎订购。", notice.campaign_details);
		// Status 1 is the shown state; switching off below sets it to 0.
		assertEquals(1, notice.status);

		// switch it off
		click(page, R.id.announcement_revoke);
		// The switch-off reply arrives later, so the record is polled rather than read at once.
		waitFor("the notice switched off", () -> notice.status == 0);
		assertEquals(View.GONE, page.revokeButton.getVisibility());
		assertEquals("当前没有展示中的公告", text(page, R.id.announcement_tip));

		// the same text shown again
		click(page, R.id.announcement_submit);
		waitFor("shown again", () -> page.revokeButton.getVisibility() == View.VISIBLE);
		assertEquals(1, notice.status);
	}

	/** While the notice failed to load, publishing sends nothing. */
	@Test
	public void noticeNotLoaded() {
		Data.Supplier me = server.data().suppliers.get(0);
		Data.Notice notice = me.notice;
		me.notice = null; // the server fails on the load (HTTP 500)
		AnnouncementActivity page = openAnnouncement("13800000001", "123456");
		toast("网络错误，请稍后重试");
		me.notice = notice;
		// Clears the first toast, so the same message seen next can only come from the submit.
		ShadowToast.reset();
		type(page, R.id.announcement_content, "新到山东大葱，欢迎订购。");
		click(page, R.id.announcement_submit);
		toast("网络错误，请稍后重试");
		// The pause gives any request time to reach the server before the record is checked.
		pass(500);
		assertEquals("本周菠菜特价，满100元包邮。", notice.campaign_details);
	}

	/** Too long a notice is refused before any call; a new notice published where there was none. */
	@Test
	public void firstNotice() {
		AnnouncementActivity page = openAnnouncement("13900000002", "654321");
		waitFor("the notice loaded", () -> page.currentItem != null);
		// The second supplier has no notice yet, so the field starts empty.
		assertEquals("", text(page, R.id.announcement_content));
		assertEquals(View.GONE, page.revokeButton.getVisibility());
		type(page, R.id.announcement_content, "好".repeat(201));
		// 201 characters give 200 − 201 = −1. Typing is not blocked; the limit is enforced on
		// submit.
		assertEquals("-1", text(page, R.id.announcement_count));
		click(page, R.id.announcement_submit);
		toast("公告内容不能超过200个字");

		type(page, R.id.announcement_content, "五常大米到货");
		click(page, R.id.announcement_submit);
		toast("添加公告成功");
		Data.Notice notice = server.data().suppliers.get(1).notice;
		// The server gives the new notice an id.
		assertFalse(notice.id.isEmpty());
		assertEquals(1, notice.status);
		assertEquals(View.VISIBLE, page.revokeButton.getVisibility());
		assertEquals("公告展示中", text(page, R.id.announcement_tip));

		// switching off refused by the server: the page goes back to shown
		notice.id = "N999";
		click(page, R.id.announcement_revoke);
		toast("公告不存在");
		assertEquals(View.VISIBLE, page.revokeButton.getVisibility());
		// The refusal leaves the record at status 1.
		assertEquals(1, notice.status);
	}
}
