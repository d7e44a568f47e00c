/*
 * Exercises the customer screens reached from the messages tab's title button. It covers the paged
 * list with its letter index, load errors on the first and later pages, and the detail with its
 * orders. It also changes or adds a price group and start amount through a selection dialog or the
 * config activity. Each test first shapes the stub server's data, then drives the UI and checks
 * both the views and the server's stored values. The helpers are shared: openCustomers and
 * openDetail lead the way in, rowOf finds a customer among the letter rows, and choose and
 * addFromDialog work the selection dialog.
 */
package com.branomex.upifa.supplier.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.model.CustomerItem;
import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.upifa.supplier.msg.SystemMessageActivity;
import com.branomex.upifa.supplier.order.OrderDetailActivity;
import com.branomex.upifa.supplier.ui.widget.DialogGroup;
import com.branomex.upifa.supplier.ui.widget.DialogSelection;

import stubserver.Data;

/** Customer list, detail, price group and start amount. */
public class CustomersTest extends AppTest {

	/** From the start: the messages tab's "客户管理" title button opens the customer list. */
	static CustomersActivity openCustomers() {
		Activity nav = signIn("13800000001", "123456");
		SystemMessageActivity messages = openTab(nav, "MESSAGE");
		assertTrue(messages.getTitleManager().getTvRight().performClick());
		return follow(nav);
	}

	/**
	 * customerItems mixes letter rows and customer rows. The scan returns the first match and
	 * fails the test instead of returning a missing index.
	 */
	static int rowOf(CustomersActivity list, String customerId) {
		for (int i = 0; i < list.customerItems.size(); i++) if (customerId.equals(list.customerItems.get(i).customer_id)) return i;
		throw new AssertionError("no customer " + customerId);
	}

	static List<String> letters(CustomersActivity list) {
		List<String> out = new ArrayList<>();
		// Each child of the letter index is read as a TextView, in display order.
		for (int i = 0; i < list.letterLayout.getChildCount(); i++) out.add(((TextView) list.letterLayout.getChildAt(i)).getText().toString());
		return out;
	}

	@Test
	public void customerList() {
		Data.Supplier me = server.data().suppliers.get(0);
		for (int i = 0; i < 12; i++) { // 17 customers: two pages of 15
			Data.Customer c = new Data.Customer();
			c.user_id = "59" + (10 + i);
			c.name = "客户" + i;
			c.contact = "联系人" + i;
			c.mobile = "137000005" + (10 + i);
			c.address = "北京市朝阳区望京西路" + (i + 1) + "号";
			c.image = "customer_59" + i;
			// The first six file under A and the other six under Z, both letters the index is then
			// checked for.
			c.first_ch = i < 6 ? "A" : "Z";
			c.group_id = "1";
			c.delivery_amount = 50;
			me.customers.add(c);
		}
		CustomersActivity list = openCustomers();
		// page counts on to 2 after the first page and to 3 after the second.
		waitFor("first page", () -> list.page == 2 && !list.loading);
		assertEquals(List.of("↑", "A", "C", "H", "L", "X", "Y", "Z"), letters(list));
		assertEquals(15 + 7, list.customerItems.size()); // 15 customers under 7 letter rows
		// The first page's 15 customers are also kept locally through CustomerHelper; the test
		// waits until all of them are there.
		waitFor("kept in yellow_page", () -> CustomerHelper.getCustomers().size() == 15);

		ListView lv = list.listView.getRefreshableView();
		assertTrue(list.letterLayout.getChildAt(4).performClick()); // L
		pass(100);
		// A letter tap scrolls its letter row to the top; 501 is the first customer under L, so
		// that row sits one position above it.
		assertEquals(rowOf(list, "501") - 1, lv.getFirstVisiblePosition());
		assertEquals("L", list.customerItems.get(lv.getFirstVisiblePosition()).name);

		scrollToEnd(list.listView);
		waitFor("second page", () -> list.page == 3 && !list.loading);
		assertEquals(17 + 7, list.customerItems.size()); // Z goes on without a second Z row
		scrollToEnd(list.listView);
		// The second scroll finds nothing more and the footer says so, while page stays at 3.
		waitFor("end", () -> "没有更多内容了".equals(list.footerText.getText().toString()));
		assertEquals(3, list.page);

		assertTrue(list.letterLayout.getChildAt(0).performClick()); // ↑: back to the top
		pass(100);
		assertEquals(0, lv.getFirstVisiblePosition());
		screenshot(list, "customers");
	}

	@Test
	public void customerListErrors() {
		Data.Supplier me = server.data().suppliers.get(0);
		List<Data.Customer> customers = me.customers;
		me.customers = null; // the server fails (HTTP 500)
		CustomersActivity list = openCustomers();
		// Waiting for loading to end as well means the retry below does not overlap a running
		// load.
		waitFor("error view", () -> errorView(list) != null && !list.loading);

		me.customers = new ArrayList<>();
		assertTrue(errorView(list).performClick());
		// An empty list from the server still shows the error view, now with the text 客户加载失败.
		waitFor("no customers", () -> "客户加载失败".equals(errorText(list)) && !list.loading);
		assertNotNull(errorView(list));

		me.customers = customers;
		assertTrue(errorView(list).performClick());
		// With the data restored the retry brings 10 items, letter rows counted, and removes the
		// error view.
		waitFor("customers", () -> list.customerItems.size() == 10 && !list.loading);
		assertNull(errorView(list));

		me.customers = null; // the next page fails: the rows stay, the footer tells
		scrollToEnd(list.listView);
		waitFor("footer", () -> !list.loading && "点击加载更多".equals(list.footerText.getText().toString()));
		assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
		// A failed later page keeps the rows already shown and only toasts 网络错误.
		assertEquals(10, list.customerItems.size());
		assertNull(errorView(list));
	}

	/**
	 * Shortcut for tests that need no list of their own: opens the list, waits for its first rows,
	 * then opens the detail.
	 */
	static CustomerDetailActivity openDetail(String customerId) {
		CustomersActivity list = openCustomers();
		waitFor("customers", () -> list.customerItems.size() > 0 && !list.loading);
		return openDetail(list, customerId);
	}

	static CustomerDetailActivity openDetail(CustomersActivity list, String customerId) {
		ListView lv = list.listView.getRefreshableView();
		int row = rowOf(list, customerId);
		lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, 0);
		// The list starts the detail without a result, so it is taken from getNextStartedActivity
		// and started by hand.
		CustomerDetailActivity detail = start(shadowOf(list).getNextStartedActivity());
		// The detail is ready once its orders hold more than the header row and the customer's
		// groups have arrived.
		waitFor("detail", () -> detail.orderItems.size() > 1 && detail.customerItem.groupItems.size() > 0);
		pass(100);
		return detail;
	}

	/**
	 * Takes the list's first child, the header, after a short pause for layout. Tests call it
	 * again after each change instead of keeping the view.
	 */
	static View header(CustomerDetailActivity detail) {
		pass(100);
		return detail.listView.getRefreshableView().getChildAt(0);
	}

	@Test
	public void customerDetail() {
		// Customer 505's orders are removed so that its detail later shows the empty row.
		server.data().suppliers.get(0).orders.removeIf(o -> o.user_id.equals("505"));
		CustomersActivity list = openCustomers();
		waitFor("customers", () -> list.customerItems.size() > 0 && !list.loading);
		CustomerDetailActivity detail = openDetail(list, "501");
		View header = header(detail);
		assertEquals("老王餐馆", text(header, R.id.customer_name));
		assertEquals("王建国 13700000501", text(header, R.id.customer_name_contact));
		assertEquals("北京市朝阳区望京街8号", text(header, R.id.customer_address));
		assertEquals("A级客户", text(header, R.id.customer_group));
		assertEquals("50元起送", text(header, R.id.startline));
		assertEquals(3, detail.orderItems.size()); // the header and 2 orders
		assertEquals("￥85.8", text(detail.listView.getRefreshableView().getChildAt(1), R.id.order_total_amount));
		screenshot(detail, "customer-detail");

		ListView lv = detail.listView.getRefreshableView();
		// Child 1 is the first order row, just below the header.
		lv.performItemClick(lv.getChildAt(1), 1, 0);
		Intent order = shadowOf(detail).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("A10001", ((OrderItem) order.getParcelableExtra("OrderItem")).order_no);

		CustomerDetailActivity none = openDetail(list, "505"); // no orders: the empty row
		assertEquals(2, none.orderItems.size());
		// Item type 2 is the empty row that stands in for the missing orders.
		assertEquals(2, none.orderItems.get(1).type);
	}

	/** Taps the row at index in the DialogSelection that the view opens. */
	static void choose(View opener, int index) {
		assertTrue(opener.performClick());
		DialogSelection dialog = (DialogSelection) ShadowDialog.getLatestDialog();
		// The dialog's rows sit in its container view, and the click goes to each row's item_root.
		ViewGroup rows = dialog.findViewById(R.id.container);
		assertTrue(rows.getChildAt(index).findViewById(R.id.item_root).performClick());
	}

	@Test
	public void priceGroupAndStartAmount() {
		CustomersActivity list = openCustomers();
		waitFor("customers", () -> list.customerItems.size() > 0 && !list.loading);
		CustomerDetailActivity detail = openDetail(list, "501");
		// Customer 501's server record is read as the first customer; the saves below are checked
		// against its fields.
		Data.Customer c = server.data().suppliers.get(0).customers.get(0);
		// Index 1 of the group dialog is B级客户; index 2 of the start amount dialog gives 200.
		choose(header(detail).findViewById(R.id.customer_group_select), 1);
		waitFor("group saved", () -> "B级客户".equals(detail.customerItem.group_name));
		assertEquals("2", c.group_id);
		assertEquals("B级客户", text(header(detail), R.id.customer_group));
		choose(header(detail).findViewById(R.id.startline_select), 2);
		waitFor("start amount saved", () -> detail.customerItem.delivery_amount_config == 200);
		assertEquals(200, c.delivery_amount, 0);
		assertEquals("200元起送", text(header(detail), R.id.startline));
		detail.finish(); // back in the list, the row shows both
		// The detail's result makes the list update its row for 501.
		returnResult(list, detail);
		CustomerItem row = list.customerItems.get(rowOf(list, "501"));
		assertEquals("B级客户", row.group_name);
		assertEquals(200, row.delivery_amount_config, 0);
	}

	/** The dialog's "添加…" action starts CustomerConfigActivity for a result. */
	static CustomerConfigActivity addFromDialog(CustomerDetailActivity detail, int opener, int requestCode) {
		// Opens the selection dialog, then taps its add action. The request code tells the two
		// editors apart: 0 for a price group and 1 for a start amount, as the test passes them.
		assertTrue(header(detail).findViewById(opener).performClick());
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.selection_action).performClick());
		ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(requestCode, next.requestCode);
		return start(next.intent);
	}

	static void submit(CustomerConfigActivity config, String text) {
		type(config, R.id.customer_config_input, text);
		assertTrue(config.getTitleManager().getTvRight().performClick());
		// Idling the main looper runs the work the submit posted before the caller checks toasts
		// or finishing.
		shadowOf(Looper.getMainLooper()).idle();
	}


	@Test
	public void newGroupAndStartAmount() {
		CustomerDetailActivity detail = openDetail("501");
		Data.Supplier me = server.data().suppliers.get(0);
		CustomerConfigActivity config = addFromDialog(detail, R.id.customer_group_select, 0);
		// An empty entry is refused and the editor stays open.
		submit(config, "");
		assertFalse(config.isFinishing());
		submit(config, "A级客户");
		assertEquals("该价格等级已存在", ShadowToast.getTextOfLatestToast());
		// A name already in use is refused locally, and the server still has three groups.
		assertEquals(3, me.groups.size());
		submit(config, "C级客户");
		// pending turns true once the new group is created and given to the customer, whose
		// group_id becomes 4.
		waitFor("group created and assigned", () -> config.pending);
		assertEquals("C级客户", me.groups.get(3).name);
		assertEquals("4", me.customers.get(0).group_id);
		assertTrue(((DialogGroup) ShadowDialog.getLatestDialog()).getCancelButton().performClick());
		assertTrue(config.isFinishing());
		returnResult(detail, config);
		assertEquals("C级客户", text(header(detail), R.id.customer_group));
		assertEquals(4, detail.customerItem.groupItems.size());

		// Request code 1 opens the editor for a new start amount.
		CustomerConfigActivity amount = addFromDialog(detail, R.id.startline_select, 1);
		submit(amount, "");
		assertFalse(amount.isFinishing());
		submit(amount, "50");
		assertEquals("该起送金额已存在", ShadowToast.getTextOfLatestToast());
		submit(amount, "80");
		waitFor("start amount handed back", amount::isFinishing);
		// The new 80 sits in ascending order among the existing 50, 100 and 200.
		assertEquals(List.of(50.0, 80.0, 100.0, 200.0), me.start_amounts);
		assertEquals(80, me.customers.get(0).delivery_amount, 0);
		returnResult(detail, amount);
		assertEquals("80元起送", text(header(detail), R.id.startline));
		assertEquals(4, detail.customerItem.startLines.size());
	}
}
