package com.branomex.upifa.supplier.order;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.util.LocationService;
import com.branomex.upifa.supplier.R;
import com.pulltorefresh.library.PullToRefreshListView;

/** The orders tab as NavActivity opens it, its pages and the detail screen opened from them. */
public abstract class OrdersBase extends AppTest {
	/** A new process: no location client kept from an earlier test in this JVM. */
	@Before
	public void freshProcess() {
		LocationService.destroy();
	}

	/** Signs in and opens the ORDER tab; waits for its first page (all orders) to load. */
	static OrderFragmentActivity ordersTab(String mobile, String password) {
		Activity nav = signIn(mobile, password);
		OrderFragmentActivity tab = openTab(nav, "ORDER");
		waitFor("the first order page", () -> page(tab, 3) != null && !page(tab, 3).loading);
		return tab;
	}

	/** The page of that type (3 all, 0 to confirm, 1 to deliver, 2 delivered) among the pager's pages, or null. */
	static OrderFragment page(OrderFragmentActivity tab, int type) {
		for (int i = 0; i < tab.pager.getChildCount(); i++) {
			View v = tab.pager.getChildAt(i).findViewById(R.id.order_listview);
			if (v == null) continue;
			ListView list = ((PullToRefreshListView) v).getRefreshableView();
			OrderFragment f = ((OrderFragmentItemClickListener) list.getOnItemClickListener()).fragment;
			if (f.type == type) return f;
		}
		return null;
	}

	/** Taps tab INDEX of the tab bar; returns its page once loaded. */
	static OrderFragment showTab(OrderFragmentActivity tab, int index, int type) {
		ViewGroup tabs = (ViewGroup) tab.findViewById(R.id.lLayout_container);
		assertTrue(tabs.getChildAt(index).findViewById(R.id.lLayout_content).performClick());
		pass(1000);
		waitFor("page " + index, () -> page(tab, type) != null && !page(tab, type).loading);
		return page(tab, type);
	}

	/** The badge of tab INDEX: its text when shown, else null. */
	static String badge(OrderFragmentActivity tab, int index) {
		ViewGroup tabs = (ViewGroup) tab.findViewById(R.id.lLayout_container);
		TextView tip = (TextView) tabs.getChildAt(index).findViewById(R.id.tView_tip);
		return tip.getVisibility() == View.VISIBLE ? tip.getText().toString() : null;
	}

	static int position(OrderFragment page, String orderNo) {
		for (int i = 0; i < page.orders.size(); i++) if (page.orders.get(i).order_no.equals(orderNo)) return i;
		fail(orderNo + " not in the list of type " + page.type);
		return -1;
	}

	/** Taps the order in the page's list; returns the detail screen once its order has loaded. */
	static OrderDetailActivity openOrder(OrderFragmentActivity tab, OrderFragment page, String orderNo) {
		ListView list = page.listView.getRefreshableView();
		list.performItemClick(null, list.getHeaderViewsCount() + position(page, orderNo), 0);
		OrderDetailActivity detail = follow(tab);
		waitFor("the order detail", () -> detail.adapter != null);
		return detail;
	}

	/** The finished detail screen's result goes back to the list screen that started it. */
	static void returnResult(Activity tab, OrderDetailActivity detail) {
		assertTrue(detail.isFinishing());
		org.robolectric.Shadows.shadowOf(tab).receiveResult(detail.getIntent(),
				org.robolectric.Shadows.shadowOf(detail).getResultCode(), org.robolectric.Shadows.shadowOf(detail).getResultIntent());
		pass(100);
	}

	/** The shown view of list row POSITION (scrolled to it). */
	static View row(ListView list, int position) {
		list.setSelection(position);
		pass(50);
		View v = list.getChildAt(position - list.getFirstVisiblePosition());
		assertNotNull("row " + position, v);
		return v;
	}

	/** The position of the first detail row of that type (0 head, 1 goods, 2 attach title, 3 attach, 4 promotion, 5 total). */
	static int detailRow(OrderDetailActivity detail, int type) {
		for (int i = 0; i < detail.details.size(); i++) if (detail.details.get(i).type == type) return i;
		return -1;
	}

	/** A finger drag on the view from FROMY to TOY (slow enough not to fling), then lets the list settle. */
	static void drag(View v, float fromY, float toY) {
		long t = android.os.SystemClock.uptimeMillis();
		float x = v.getWidth() / 2f;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
		for (int i = 1; i <= 10; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, toY, 0));
		pass(1000);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

}
