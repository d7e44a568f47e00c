/*
 * Walks OrdersActivity through its two tabs. The in-progress orders load first; the second tab
 * loads a first page, and a drag loads the rest until the footer says there are no more. Back on
 * the first tab, an order is opened, confirmed with slot 3, and its row checked once the detail
 * returns. Each step waits for the activity's requesting flag to clear before checking its lists.
 */
package com.branomex.upifa.supplier.order;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.branomex.upifa.supplier.R;

/**
 * The older order list, OrdersActivity. No class of the app starts it (NavActivity's order tab opens
 * OrderFragmentActivity), so it is started here as its manifest entry allows, after signing in.
 */
public class OrdersActivityTest extends OrdersBase {

	@Test
	public void ordersInTwoTabsLoadToTheEndAndOneOrderRefreshesAfterItsDetail() {
		Activity nav = signIn("13800000001", "123456");
		OrdersActivity orders = start(new Intent(nav, OrdersActivity.class));
		waitFor("in progress", () -> !orders.requesting);
		assertEquals(2, orders.processingOrders.size());
		ListView list = orders.listView.getRefreshableView();
		assertEquals("老王餐馆", text(row(list, 0), R.id.item_title));

		ViewGroup tabs = (ViewGroup) orders.findViewById(R.id.lLayout_container);
		assertTrue(tabs.getChildAt(1).findViewById(R.id.lLayout_content).performClick());
		waitFor("the second tab", () -> !orders.requesting);
		assertFalse(orders.completedOrders.isEmpty());
		assertEquals(orders.completedOrders.size() + 1, list.getCount()); // its rows and the footer
		// The drag scrolls the list toward its footer, which asks for the next page.
		drag(list, 250, 50);
		waitFor("the next page", () -> !orders.requesting);
		// After the last page the list still holds one row more than there are orders, the footer.
		assertEquals(list.getCount() - 1, orders.completedOrders.size());
		assertEquals("没有更多了", orders.footerText.getText().toString());

		assertTrue(tabs.getChildAt(0).findViewById(R.id.lLayout_content).performClick());
		// Positions count header views, so header count + 1 is the second in-progress order,
		// A10002.
		list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
		OrderDetailActivity detail = follow(orders);
		waitFor("the order detail", () -> detail.adapter != null);
		assertEquals("A10002", detail.orderItem.order_no);
		click(detail, R.id.confirm_btn);
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.time_slot_3).performClick());
		waitFor("the confirmation", detail::isFinishing);
		returnResult(orders, detail);
		waitFor("the order refreshed", () -> "待配送".equals(orders.processingOrders.get(1).label));
		// Once confirmed, the row shows a delivery time, which the server puts in time_notes for
		// status 1.
		assertTrue(text(row(list, 1), R.id.order_status).startsWith("送达时间："));
	}
}
