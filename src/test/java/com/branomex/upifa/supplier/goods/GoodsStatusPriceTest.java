/*
 * Checks two ways the goods manager changes a shelved good: a customer group's price edited
 * through a list row's price dialog, and goods left out of a confirmed order offered for marking
 * out of stock. Helpers find a loaded item by goods id, open the price dialog of the row showing a
 * name, and type and confirm a price. Each test then waits for the server's answer and compares
 * the server's shelf record with what the list shows.
 */
package com.branomex.upifa.supplier.goods;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.pulltorefresh.library.PullToRefreshListView;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.GoodItem;
import com.branomex.upifa.supplier.model.GroupItem;
import com.branomex.upifa.supplier.order.OrderDetailActivity;
import com.branomex.upifa.supplier.order.OrderFragmentActivity;
import com.branomex.upifa.supplier.order.OrdersBase;
import com.branomex.upifa.supplier.ui.widget.DialogBuy;
import com.branomex.upifa.supplier.util.SPManager;

/** Status and price from the goods list: the out-of-stock dialog and a group's price (DialogBuy). */
public class GoodsStatusPriceTest extends GoodsBase {

	/**
	 * Linear search of the manager's loaded items; null when the id is not among them, which the
	 * wait conditions below allow for.
	 */
	static GoodItem item(GoodsManagerActivity m, String goodsId) {
		for (GoodItem g : m.goodItems) if (g.goods_id.equals(goodsId)) return g;
		return null;
	}

	/** Taps the price of the row showing that name; returns the price dialog it opens. */
	static DialogBuy priceDialog(GoodsManagerActivity m, String name) {
		// The view holding the name text need not hold the price button, so the loop climbs
		// parents until it reaches the row that does.
		View row = findText(m.goodsListView, name);
		while (row.findViewById(R.id.upifa_settled_good_price) == null) row = (View) row.getParent();
		assertTrue(row.findViewById(R.id.upifa_settled_good_price).performClick());
		DialogBuy dialog = (DialogBuy) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/**
	 * Confirming must close the dialog whatever was typed, including the empty and malformed
	 * prices tried below.
	 */
	static void confirm(GoodsManagerActivity m, DialogBuy dialog, String price) {
		dialog.getNumberView().setText(price);
		assertTrue(dialog.getConfirmButton().performClick());
		assertFalse(dialog.isShowing());
	}

	/** Mode 2 (a customer group): the group's prices; a new price is saved (goods/update_price) and shown; empty is not sent, a malformed number is refused by the server. */
	@Test
	public void groupPriceFromTheList() {
		Activity groups = fromHomeTile("客户分组");
		ListView list = groups.findViewById(R.id.list);
		waitFor("the groups", () -> findText(list, "A级客户") != null);
		// Taps the row whose group is named A级客户, which opens the goods manager in mode 2 for that
		// group.
		for (int i = 0; i < list.getCount(); i++) if ("A级客户".equals(((GroupItem) list.getItemAtPosition(i)).name)) tapRow(list, i);
		GoodsManagerActivity m = follow(groups);
		loaded(m);
		assertEquals(2, m.goodsType);
		assertEquals("A级客户", m.getTitleManager().getTvSubject().getText().toString());
		// 3.2 is that group's price on good 1001's shelf record, carried by the list item as
		// goods_price.
		assertEquals(3.2, item(m, "1001").goods_price, 0.001);
		assertNotNull(findText(m.goodsListView, "3.2"));
		screenshot(m, "goods-manager-group");

		DialogBuy dialog = priceDialog(m, "本地农场 菠菜 500g");
		assertEquals("3.2", dialog.getNumber());
		confirm(m, dialog, "3.6");
		waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(m.getString(R.string.add_good_submit_success), ShadowToast.getTextOfLatestToast());
		// The server stored the new price under group id "1", the A级客户 group, and the list item
		// was updated to match.
		assertEquals(3.6, shelf("1001").prices.get("1"), 0.001);
		assertEquals(3.6, item(m, "1001").goods_price, 0.001);
		waitFor("the new price shown", () -> findText(m.goodsListView, "3.6") != null);

		// Resetting makes the null check below meaningful: an empty price must send nothing, so no
		// toast appears within a second.
		ShadowToast.reset();
		confirm(m, priceDialog(m, "本地农场 菠菜 500g"), "");
		pass(1000);
		assertNull(ShadowToast.getTextOfLatestToast());
		// A lone dot reaches the server, whose number parse fails and answers 价格格式错误; the stored
		// and listed prices stay 3.6.
		confirm(m, priceDialog(m, "本地农场 菠菜 500g"), ".");
		waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("价格格式错误", ShadowToast.getTextOfLatestToast());
		assertEquals(3.6, shelf("1001").prices.get("1"), 0.001);
		assertEquals(3.6, item(m, "1001").goods_price, 0.001);
	}

	/** Goods checked out of stock when an order was confirmed (ConfirmOrderClickListener keeps them): the manager asks, "设为缺货" marks them (goods/update_status stock_out) and the list shows it. */
	@Test
	public void outOfStockFromTheDialog() {
		// Confirming order A10001 with goods ticked out of stock leaves them for the goods manager
		// to ask about.
		nav = signIn("13800000001", "123456");
		OrderFragmentActivity orders = OrdersBase.ordersTab(nav);
		OrderDetailActivity order = OrdersBase.openOrder(orders, OrdersBase.page(orders, 3), "A10001");
		ListView lines = ((PullToRefreshListView) order.findViewById(R.id.list)).getRefreshableView();
		int goods = OrdersBase.detailRow(order, 1);
		// Ticks the first two goods rows of the order as out of stock.
		for (int i = 0; i < 2; i++) assertTrue(row(lines, goods + i).findViewById(R.id.order_detail_cancel_order_item_layout).performClick());
		click(order, R.id.confirm_btn);
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.time_slot_3).performClick());
		waitFor("the confirmation", order::isFinishing);

		GoodsManagerActivity m = manager();
		Dialog dialog = m.goodLackDialog;
		assertTrue(dialog.isShowing());
		assertNotNull(findText(dialog.getWindow().getDecorView(), "绿源 生菜 500g"));
		tap(dialog.getWindow().getDecorView(), "设为缺货");
		assertFalse(dialog.isShowing());
		// Status 3 is stock_out in the server's status table, so both goods' shelf records must
		// reach it.
		waitFor("both marked", () -> shelf("1001").status == 3 && shelf("1002").status == 3);
		waitFor("the list refreshed", () -> item(m, "1001") != null && item(m, "1001").status == 3 && item(m, "1002").status == 3);
		assertEquals("商品设置缺货成功", ShadowToast.getTextOfLatestToast());
		// Once handled, the saved out-of-stock list under goodLack must be gone.
		assertNull(SPManager.get("goodLack", null));
	}
}
