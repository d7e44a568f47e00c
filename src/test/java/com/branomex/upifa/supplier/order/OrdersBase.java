package com.branomex.upifa.supplier.order;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.R;
import com.pulltorefresh.library.PullToRefreshListView;

import stubserver.Data;

/** The orders tab as NavActivity opens it, its pages and the detail screen opened from them. */
public abstract class OrdersBase extends AppTest {
	/** Signs in and opens the ORDER tab; waits for its first page (all orders) to load. */
	static OrderFragmentActivity ordersTab(String mobile, String password) {
		// Supplier 13800000001 is the one that order(String) reads.
		return ordersTab(signIn(mobile, password));
	}

	/** Opens NavActivity's ORDER tab; waits for its first page (all orders) to load. */
	public static OrderFragmentActivity ordersTab(Activity nav) {
		OrderFragmentActivity tab = openTab(nav, "ORDER");
		// Type 3, all orders, is the first page the tab loads.
		waitFor("the first order page", () -> page(tab, 3) != null && !page(tab, 3).loading);
		return tab;
	}

	/** The page of that type (3 all, 0 to confirm, 1 to deliver, 2 delivered) among the pager's pages, or null. */
	public static OrderFragment page(OrderFragmentActivity tab, int type) {
		// The pager's children need not follow the tab order, so each page's fragment is found
		// through its list's item click listener.
		for (int i = 0; i < tab.pager.getChildCount(); i++) {
			View v = tab.pager.getChildAt(i).findViewById(R.id.order_listview);
			// Pager children without an order list are skipped.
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
		// pass(1000) lets the switch of pages run before the wait.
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
		// fail always throws; the return only satisfies the compiler.
		fail(orderNo + " not in the list of type " + page.type);
		return -1;
	}

	/** Taps the order in the page's list; returns the detail screen once its order has loaded. */
	public static OrderDetailActivity openOrder(OrderFragmentActivity tab, OrderFragment page, String orderNo) {
		ListView list = page.listView.getRefreshableView();
		// Header views come before the orders in ListView positions.
		list.performItemClick(null, list.getHeaderViewsCount() + position(page, orderNo), 0);
		OrderDetailActivity detail = follow(tab);
		// The adapter is set only once the order has loaded.
		waitFor("the order detail", () -> detail.adapter != null);
		return detail;
	}

	/** The position of the first detail row of that type (0 head, 1 goods, 2 attach title, 3 attach, 4 promotion, 5 total). */
	public static int detailRow(OrderDetailActivity detail, int type) {
		for (int i = 0; i < detail.details.size(); i++) if (detail.details.get(i).type == type) return i;
		// -1 when the detail has no row of that type.
		return -1;
	}

	/** The server's record of the rich supplier's order. */
	Data.Order order(String no) {
		for (Data.Order o : server.data().suppliers.get(0).orders) if (o.order_no.equals(no)) return o;
		throw new AssertionError(no);
	}
}
