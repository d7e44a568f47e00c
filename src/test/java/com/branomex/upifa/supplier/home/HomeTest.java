package com.branomex.upifa.supplier.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.HomeActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.WebViewActivity;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.util.SPManager;

public class HomeTest extends AppTest {
	/** Signs in, opens the home tab and waits for its page. */
	HomeActivity home(Activity nav) {
		HomeActivity home = openTab(nav, "HOME");
		waitFor("home page", () -> text(home, R.id.fragment_home_visitor_count).length() > 0);
		return home;
	}

	/** The tile of that index, line by line, three to a line. */
	static View tile(HomeActivity home, int index) {
		ViewGroup lines = (ViewGroup) home.findViewById(R.id.fragment_home_function_layout);
		return ((ViewGroup) lines.getChildAt(index / 3)).getChildAt(index % 3);
	}

	static int dot(HomeActivity home, int index) {
		ViewGroup dots = (ViewGroup) home.findViewById(R.id.fragment_home_banner_nav_layout);
		return shadowOf(((ImageView) dots.getChildAt(index)).getDrawable()).getCreatedFromResId();
	}

	static void touch(View v, int action) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, 50, 0));
	}

	@Test
	public void homePage() {
		Activity nav = signIn("13800000001", "123456");
		HomeActivity home = home(nav);
		// figures the server works out from supplier 201's finished orders and today's visitors (501 twice, 502)
		assertEquals("￥53", text(home, R.id.fragment_home_income_today));
		assertEquals(".5", text(home, R.id.fragment_home_income_decimal));
		assertEquals("144.0", text(home, R.id.fragment_home_income_yesterday));
		assertEquals(LocalDate.now().getDayOfMonth() > 1 ? "197.5" : "53.5", text(home, R.id.fragment_home_income_month));
		assertEquals("2", text(home, R.id.fragment_home_visitor_count));

		// two banners, two dots, scrolling by themselves every 3 s
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) home.findViewById(R.id.fragment_home_banner_pager);
		assertEquals(View.VISIBLE, home.findViewById(R.id.fragment_home_banner_layout).getVisibility());
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(2, ((ViewGroup) home.findViewById(R.id.fragment_home_banner_nav_layout)).getChildCount());
		pass(1000);
		int page = pager.getCurrentItem();
		assertEquals(R.drawable.icon_banner_cur, dot(home, page));
		assertEquals(R.drawable.icon_banner_normal, dot(home, 1 - page));
		pass(3000);
		assertEquals(1 - page, pager.getCurrentItem());
		assertEquals(R.drawable.icon_banner_cur, dot(home, 1 - page));

		// tiles: 5 in two lines, each with its colour, title, icon; only the fifth has a label
		ViewGroup lines = (ViewGroup) home.findViewById(R.id.fragment_home_function_layout);
		assertEquals(2, lines.getChildCount());
		String[] names = { "货源管理", "店铺公告", "配送设置", "客户分组", "经营指南" };
		for (int i = 0; i < names.length; i++) {
			View tile = tile(home, i);
			assertEquals(names[i], ((TextView) tile.findViewById(R.id.main_layout_function_item_title)).getText().toString());
			assertEquals(i == 4 ? View.VISIBLE : View.GONE, tile.findViewById(R.id.main_layout_function_item_label).getVisibility());
		}
		assertEquals(0xFF4CAF50, ((GradientDrawable) tile(home, 0).findViewById(R.id.main_layout_function_item_container).getBackground()).getColor().getDefaultColor());
		for (int i = 0; i < names.length; i++) {
			ImageView icon = (ImageView) tile(home, i).findViewById(R.id.main_layout_function_item_icon);
			waitFor("the icon of " + names[i], () -> icon.getDrawable() != null);
		}
		waitFor("the label and banners", () -> ((ImageView) tile(home, 4).findViewById(R.id.main_layout_function_item_label)).getDrawable() != null
				&& ((ImageView) pager.getChildAt(0).findViewById(R.id.iv_image)).getDrawable() != null);
		screenshot(home, "home-tab");

		// a tap on the banner opens its page
		touch(pager, MotionEvent.ACTION_DOWN);
		touch(pager, MotionEvent.ACTION_UP);
		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(server.url() + "/page/" + server.data().suppliers.get(0).banners.get(pager.getCurrentItem()).resource, web.getStringExtra("url"));
	}

	@Test
	public void failedLoads() {
		Activity nav = signIn("13800000001", "123456");
		String error = nav.getString(R.string.errmsg_businesserror);
		// no answer: the error view in place of the page
		server.stop();
		HomeActivity home = openTab(nav, "HOME");
		waitFor("error view", () -> home.getLoadErrorView() != null);
		assertTrue(home.findViewById(R.id.tvErrorView).isShown());
		assertEquals(View.GONE, home.findViewById(R.id.fragment_home_function_layout).getVisibility());
		assertEquals(error, ShadowToast.getTextOfLatestToast());

		// errno != 0 (the token no longer valid): the same
		String url = server.url();
		server = stubserver.StubServer.start();
		assertEquals(url, server.url());
		User.getCurrentUser().token = "expired";
		ShadowToast.reset();
		HomeActivity again = openTab(nav, "HOME");
		waitFor("error view", () -> again.getLoadErrorView() != null);
		assertTrue(again.findViewById(R.id.tvErrorView).isShown());
		assertEquals(View.GONE, again.findViewById(R.id.fragment_home_function_layout).getVisibility());
		assertEquals(error, ShadowToast.getTextOfLatestToast());
	}

	static String overlay(Activity nav) {
		ViewGroup overlays = (ViewGroup) nav.findViewById(R.id.homeOverlayLayout);
		if (overlays.getChildCount() == 0) {
			return null;
		}
		View v = overlays.getChildAt(0);
		return ((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString();
	}

	@Test
	public void firstUseAndBack() {
		Activity nav = signIn("13800000001", "123456");
		assertTrue(SPManager.get("show_lesson", true));
		home(nav);
		// the guide with the banner's line, once; a tap takes it away
		assertTrue(overlay(nav).contains("广告图"));
		assertFalse(SPManager.get("show_lesson", true));
		assertTrue(((ViewGroup) nav.findViewById(R.id.homeOverlayLayout)).getChildAt(0).performClick());
		assertNull(overlay(nav));
		HomeActivity home = home(nav);
		assertNull(overlay(nav));

		// back once shows the hint; twice quits: the tab finishes, and with it (on a device) its NavActivity, as a
		// tab's activity is no task root
		shadowOf(home).setIsTaskRoot(false);
		home.onBackPressed();
		assertEquals(nav.getString(R.string.people_home_double_click_to_quit), ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void withoutBanners() {
		server.data().suppliers.get(0).banners.clear();
		Activity nav = signIn("13800000001", "123456");
		HomeActivity home = home(nav);
		assertEquals(View.GONE, home.findViewById(R.id.fragment_home_banner_layout).getVisibility());
		assertFalse(overlay(nav).contains("广告图"));
	}
}
