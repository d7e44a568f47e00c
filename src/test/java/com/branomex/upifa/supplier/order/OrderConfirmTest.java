/*
 * Confirms orders from the order detail screen. One test ticks a good out of stock and is asked
 * for a delivery slot. It then checks the server's order record, the to-deliver page and the
 * refreshed label in the original list. The other test ticks every good out and watches the total.
 * It confirms with a slot chosen beforehand, then tries to confirm an order the server already
 * marks confirmed; the failure toast must show and the screen must stay open.
 */
package com.branomex.upifa.supplier.order;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.branomex.upifa.supplier.R;

import stubserver.Data;

/** Confirming an order: goods out of stock, the delivery time slot (DialogSelfTime), order/confirm. */
public class OrderConfirmTest extends OrdersBase {

	@Test
	public void confirmWithAGoodOutOfStockAndATimeSlot() {
		OrderFragmentActivity tab = ordersTab("13800000001", "123456");
		OrderFragment toConfirm = showTab(tab, 1, 0);
		// The to-deliver page is loaded now so its count of 2 can be compared with the count after
		// confirming.
		waitFor("the page to deliver", () -> page(tab, 1) != null && !page(tab, 1).loading);
		OrderFragment toDeliver = page(tab, 1);
		assertEquals(2, toDeliver.orders.size());
		OrderDetailActivity detail = openOrder(tab, toConfirm, "A10002");
		ListView list = detail.listView.getRefreshableView();
		assertEquals("￥437.0", detail.amountText.getText().toString());
		assertEquals("确认订单", detail.confirmButton.getText().toString());

		int goods = detailRow(detail, 1);
		assertTrue(row(list, goods + 1).findViewById(R.id.order_detail_cancel_order_item_layout).performClick());
		assertTrue(((CheckBox) row(list, goods + 1).findViewById(R.id.order_detail_cancel_order_item)).isChecked());
		// 437.0 less the ticked good gives 430.0, so the ticked line was worth 7.0.
		assertEquals("￥430.0", detail.amountText.getText().toString());
		View attach = row(list, detailRow(detail, 3));
		assertEquals("绿源 生菜 500g", text(attach, R.id.order_detail_goods_itemText));

		// no time slot yet: the button asks for one, and the order is confirmed once it is chosen
		click(detail, R.id.confirm_btn);
		// With no slot chosen, the tap only opens the slot dialog, and the server's order is still
		// status 0, to confirm.
		assertEquals(0, order("A10002").status);
		Dialog slots = ShadowDialog.getLatestDialog();
		assertTrue(slots.isShowing());
		assertTrue(slots.findViewById(R.id.time_slot_3).performClick());
		assertFalse(slots.isShowing());
		// Slot 3 is the next morning, matching the server's reading: (3-1)/2 = 1 day ahead and
		// SLOTS[(3+1)%2] = 上午.
		assertEquals("明天上午", text(row(list, 0), R.id.order_detail_delivery_timeText));
		waitFor("the confirmation", detail::isFinishing);
		assertEquals("确认配送成功", ShadowToast.getTextOfLatestToast());
		Data.Order o = order("A10002");
		assertEquals(1, o.status);
		assertEquals(3, o.delivery_time);
		// The server drops any line sent with number 0, so only good 1102 with its 10 units is
		// left.
		assertEquals(1, o.goods.size());
		assertEquals("1102", o.goods.get(0).goods_id);
		assertEquals(10, o.goods.get(0).num);
		assertEquals(1, o.attach.size());

		// The newly confirmed order joins the two already on the to-deliver page.
		waitFor("the page to deliver to refresh", () -> toDeliver.orders.size() == 3);
		returnResult(tab, detail);
		waitFor("the order to refresh in its list", () -> "待配送".equals(toConfirm.orders.get(position(toConfirm, "A10002")).label));
	}

	@Test
	public void allGoodsOutOfStockAndAnOrderConfirmedElsewhere() {
		OrderFragmentActivity tab = ordersTab("13800000001", "123456");
		OrderDetailActivity detail = openOrder(tab, page(tab, 3), "A10001");
		ListView list = detail.listView.getRefreshableView();
		int goods = detailRow(detail, 1);
		for (int i = 0; i < 3; i++) assertTrue(row(list, goods + i).findViewById(R.id.order_detail_cancel_order_item_layout).performClick());
		// the coupon and promotion are not taken off an order with nothing left
		assertEquals("￥0.0", detail.amountText.getText().toString());
		// Restoring one good shows 6.0, and ticking it again returns the total to 0.0.
		assertTrue(row(list, goods).findViewById(R.id.order_detail_cancel_order_item_layout).performClick());
		assertEquals("￥6.0", detail.amountText.getText().toString());
		assertTrue(row(list, goods).findViewById(R.id.order_detail_cancel_order_item_layout).performClick());
		assertEquals("￥0.0", detail.amountText.getText().toString());

		// Changing the server's record directly makes order/confirm refuse A10002 later, since its
		// status is no longer 0.
		order("A10002").status = 1; // meanwhile confirmed on another device
		// The slot is chosen before confirming here, so the confirm tap sends at once without
		// opening the dialog.
		assertTrue(row(list, 0).findViewById(R.id.order_detail_delivery_time).performClick());
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.time_slot_4).performClick());
		assertEquals("明天下午", text(row(list, 0), R.id.order_detail_delivery_timeText));
		click(detail, R.id.confirm_btn);
		waitFor("the confirmation", detail::isFinishing);
		Data.Order o = order("A10001");
		assertEquals(1, o.status);
		// Slot 4 is one day ahead, like slot 3, and SLOTS[(4+1)%2] gives 下午.
		assertEquals(4, o.delivery_time);
		// Every line was sent with number 0, so the server removed them all but still confirmed
		// the order.
		assertTrue(o.goods.isEmpty());

		OrderDetailActivity other = openOrder(tab, page(tab, 3), "A10002");
		click(other, R.id.confirm_btn);
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.time_slot_3).performClick());
		// The server's message for an order already confirmed differs from this text, so the app
		// shows its own failure text and keeps the detail open.
		waitFor("the answer", () -> "操作失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(other.isFinishing());
	}
}
