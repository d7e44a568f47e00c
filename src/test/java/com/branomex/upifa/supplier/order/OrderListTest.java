/*
 * Exercises the pages of the orders tab against the stub server: the all-orders rows and badges,
 * paging at the list end, pull to refresh, and the empty and error views. A page first loads 15
 * orders and then more at the end, until a request returns nothing and the footer says so. Server
 * records are changed between steps, and each step waits on the page's loading flag before it
 * checks.
 */
package com.branomex.upifa.supplier.order;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.branomex.upifa.supplier.R;

import stubserver.Data;

/** The orders tab (OrderFragmentActivity): its four pages, badges, paging, refresh, empty and error views. */
public class OrderListTest extends OrdersBase {

	@Test
	public void ordersTabShowsPagesAndBadges() {
		OrderFragmentActivity tab = ordersTab("13800000001", "123456");
		OrderFragment all = page(tab, 3);
		// Seven orders in all. Tab index 1 (type 0, to confirm) and index 2 (type 1, to deliver)
		// each badge 2.
		assertEquals(7, all.orders.size());
		View first = row(all.listView.getRefreshableView(), 0);
		assertEquals("老王餐馆", text(first, R.id.tv_store_name));
		assertEquals("待确认", text(first, R.id.tv_order_label));
		assertEquals("￥85.8", text(first, R.id.tv_order_amount));
		// The row joins name and phone with two spaces, while the detail head uses one.
		assertEquals("王建国  13700000501", text(first, R.id.tv_order_contact));
		assertEquals("2", badge(tab, 1));
		assertEquals("2", badge(tab, 2));
		screenshot(tab, "orders-list");

		OrderFragment toConfirm = showTab(tab, 1, 0);
		assertEquals(1, tab.pager.getCurrentItem());
		assertEquals(Arrays.asList("A10001", "A10002"), numbers(toConfirm));
	}

	@Test
	public void pagesLoadOnAtTheEndUntilAnEmptyPageAndRefreshOnPull() {
		Data.Supplier s = server.data().suppliers.get(0);
		// Thirteen more orders from buyer 503 with status 2, placed an hour apart going back from
		// the sixth existing order, make 20 in all: 15 on the first page and 5 on the second.
		for (int i = 1; i <= 13; i++) s.orders.add(order("P" + (100 + i), "503", 2, s.orders.get(5).placed - i * 3600L));
		OrderFragmentActivity tab = ordersTab("13800000001", "123456");
		OrderFragment all = page(tab, 3);
		ListView list = all.listView.getRefreshableView();
		assertEquals(15, all.orders.size());

		// smoothScrollToPosition animates. pass(3000) lets the scroll settle so that reaching the
		// end starts the next load.
		list.smoothScrollToPosition(list.getCount() - 1);
		pass(3000);
		waitFor("page 2", () -> all.orders.size() == 20 && !all.loading);
		// P113, the oldest added, is last of the 20.
		assertEquals("P113", all.orders.get(19).order_no);
		list.smoothScrollToPosition(list.getCount() - 1);
		pass(3000);
		// The third request adds nothing, so the count stays at 20 and the footer shows its
		// no-more text.
		waitFor("page 3", () -> !all.loading);
		assertEquals(20, all.orders.size());
		assertEquals("没有更多订单了", all.footerText.getText().toString());

		s.orders.get(0).status = 1; // A10001 confirmed meanwhile
		list.setSelection(0);
		pass(100);
		// Pulling the list down refreshes it. Only the first page is reloaded, so the count goes
		// back to 15.
		drag(all.listView, 20, 900);
		waitFor("the refresh", () -> !all.loading);
		assertEquals(15, all.orders.size());
		assertEquals("待配送", all.orders.get(0).label);
		// With A10001 confirmed, to-confirm drops from 2 to 1 and to-deliver rises from 2 to 3.
		assertEquals("1", badge(tab, 1));
		assertEquals("3", badge(tab, 2));
	}

	@Test
	public void emptyListShowsEmptyViewAndFailedLoadShowsErrorViewWithRetry() {
		Data.Supplier s = server.data().suppliers.get(1);
		s.orders.remove(0); // B20001, the only order to confirm
		// The broken order takes the time of the first remaining order. It fails the all-orders
		// page, while the to-confirm page, now without orders, shows its empty text.
		Data.Order broken = order("B29999", "unknown", 2, s.orders.get(0).placed);
		s.orders.add(broken); // its buyer is gone: order/list answers errno 40400
		OrderFragmentActivity tab = ordersTab("13900000002", "654321");
		OrderFragment all = page(tab, 3);
		waitFor("the second page", () -> page(tab, 0) != null && !page(tab, 0).loading);
		OrderFragment toConfirm = page(tab, 0);

		assertEquals("订单加载失败", errorText(all));
		assertEquals("暂无订单", errorText(toConfirm));
		// No badge at index 1 with nothing to confirm, yet the to-deliver count still arrives.
		assertNull(badge(tab, 1));
		assertEquals("1", badge(tab, 2));

		s.orders.remove(broken);
		// The tap goes to the error text's parent, the view that handles the retry.
		assertTrue(((View) all.contentView.findViewById(R.id.tvErrorView).getParent()).performClick());
		waitFor("the retry", () -> !all.loading);
		assertNull(errorText(all));
		assertEquals(Arrays.asList("B20003", "B20002"), numbers(all));

		server.stop(); // no answer at all: the rows stay, the footer and a toast tell
		drag(all.listView, 20, 900);
		waitFor("the failed refresh", () -> !all.loading);
		// The two rows loaded before the server stopped stay after the failed refresh.
		assertEquals(2, all.orders.size());
		assertEquals("加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
	}

	/** The error view's text while it shows, else null. */
	static String errorText(OrderFragment page) {
		View tv = page.contentView.findViewById(R.id.tvErrorView);
		// Visibility is judged on the parent, so a text view that is present but hidden gives
		// null.
		return tv == null || !((View) tv.getParent()).isShown() ? null : ((android.widget.TextView) tv).getText().toString();
	}

	static java.util.List<String> numbers(OrderFragment page) {
		java.util.List<String> out = new ArrayList<>();
		for (com.branomex.upifa.supplier.model.OrderItem o : page.orders) out.add(o.order_no);
		return out;
	}

	/** An order of one line (2 × 1003 at 2.10) placed at PLACED (epoch seconds). */
	static Data.Order order(String no, String userId, int status, long placed) {
		Data.Order o = new Data.Order();
		o.order_no = no;
		o.user_id = userId;
		o.status = status;
		o.placed = placed;
		// Finished 3600 seconds (one hour) after placed. attach is an empty list, not null.
		o.finished = placed + 3600;
		o.delivery_time = 1;
		Data.Line l = new Data.Line();
		l.goods_id = "1003";
		l.num = 2;
		l.price = 2.1;
		o.goods = new ArrayList<>(Arrays.asList(l));
		o.attach = new ArrayList<>();
		return o;
	}
}
