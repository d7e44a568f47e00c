/*
 * Changes the price level of A10001, an order still to confirm, through the level dialog in the
 * detail head. A goods line is cancelled first, to show that the total follows it. Picking B级客户
 * must then update the server record, the head and the line prices. Finally the server record is
 * marked confirmed, and a second pick is refused with level and total left as they were.
 */
package com.branomex.upifa.supplier.order;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.branomex.upifa.supplier.R;

/** Changing the buyer's price level on an order to confirm (order/change_price). */
public class OrderPriceLevelTest extends OrdersBase {

	@Test
	public void anotherLevelChangesPricesAndTotalAndARefusalShowsItsMessage() {
		OrderFragmentActivity tab = ordersTab("13800000001", "123456");
		OrderDetailActivity detail = openOrder(tab, page(tab, 3), "A10001");
		ListView list = detail.listView.getRefreshableView();
		int goods = detailRow(detail, 1);
		// 3 × 2.60 out of stock: 85.80 − 7.80
		assertTrue(row(list, goods + 1).findViewById(R.id.order_detail_cancel_order_item_layout).performClick());
		assertEquals("￥78.0", detail.amountText.getText().toString());

		pick(row(list, 0), "B级客户");
		// The detail's own order item carries the new group id once the reply has been applied.
		waitFor("the new prices", () -> "2".equals(detail.orderItem.user.group_id));
		assertEquals("2", server.data().suppliers.get(0).orders.get(0).group_id);
		assertEquals("B级客户", text(row(list, 0), R.id.order_detail_customer_price_level));
		// New unit prices of 3.5 and 38.0, with the cancelled line still left out: 17.5 + 76.0 −
		// 10 = 83.5.
		assertEquals("￥3.5 X 5", text(row(list, goods), R.id.order_detail_goods_item_priceText));
		assertEquals("￥38.0 X 2", text(row(list, goods + 2), R.id.order_detail_goods_item_priceText));
		// 5 × 3.50 + 2 × 38.00 less 5 promotion and 5 coupon
		assertEquals("￥83.5", detail.amountText.getText().toString());

		server.data().suppliers.get(0).orders.get(0).status = 1; // meanwhile confirmed on another device
		pick(row(list, 0), "零售价");
		waitFor("the answer", () -> "订单已确认，不能修改价格等级".equals(ShadowToast.getTextOfLatestToast()));
		// After the refusal, name and total keep their B-level values.
		assertEquals("B级客户", detail.orderItem.user.group_name);
		assertEquals("￥83.5", detail.amountText.getText().toString());
	}

	/** Taps the price level in the order head and picks that level in the dialog. */
	static void pick(View head, String level) {
		assertTrue(head.findViewById(R.id.order_detail_price_level_text).performClick());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog must list three levels and must close once one is chosen.
		assertEquals(3, ((ViewGroup) dialog.findViewById(R.id.container)).getChildCount());
		choose(level);
		assertFalse(dialog.isShowing());
	}
}
