/*
 * Opens A10001 from the all-orders page and reads each kind of row in the detail list against the
 * stub server's data. Rows are located by type through detailRow, then read by view id: the head,
 * the goods lines with their thumbnails, the promotion note, the totals row with its deductions,
 * and the bottom bar.
 */
package com.branomex.upifa.supplier.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;

import com.branomex.upifa.supplier.R;

/** OrderDetailActivity opened from the orders tab: buyer, order, goods, promotion and totals. */
public class OrderDetailTest extends OrdersBase {

	@Test
	public void detailShowsBuyerOrderGoodsPromotionAndTotal() {
		OrderFragmentActivity tab = ordersTab("13800000001", "123456");
		OrderDetailActivity detail = openOrder(tab, page(tab, 3), "A10001");
		ListView list = detail.listView.getRefreshableView();

		View head = row(list, 0);
		assertEquals("订单号：A10001", text(head, R.id.order_detail_order_noText));
		assertEquals("待确认", text(head, R.id.order_detail_order_nameText));
		assertEquals("老王餐馆", text(head, R.id.order_detail_customer_name));
		assertEquals("王建国 13700000501", text(head, R.id.order_detail_customer_contact));
		assertEquals("北京市朝阳区望京街8号", text(head, R.id.order_detail_customer_address));
		// Only the label is fixed here; the time after it is not compared.
		assertTrue(text(head, R.id.order_detail_order_timeText).startsWith("下单时间："));
		assertEquals("共10件", text(head, R.id.order_detail_order_totalNumText));
		assertEquals("￥85.8", text(head, R.id.order_detail_order_totalText));
		assertEquals("A级客户", text(head, R.id.order_detail_customer_price_level));
		assertEquals("请选择送达时间", text(head, R.id.order_detail_delivery_timeText));

		// detailRow gives the first goods row, and the order's lines follow it in order, so goods
		// + 2 is the third line.
		int goods = detailRow(detail, 1);
		View first = row(list, goods);
		assertEquals("本地农场 菠菜 500g", text(first, R.id.order_detail_goods_itemText));
		assertEquals("￥3.2 X 5", text(first, R.id.order_detail_goods_item_priceText));
		ImageView thumb = (ImageView) first.findViewById(R.id.order_detail_goods_item_image);
		// The thumbnail starts as the loading drawable. Waiting until the drawable comes from
		// another resource id shows that the image has loaded.
		waitFor("the thumbnail", () -> shadowOf(thumb.getDrawable()).getCreatedFromResId() != R.drawable.order_item_loading);
		assertEquals("￥36.0 X 2", text(row(list, goods + 2), R.id.order_detail_goods_item_priceText));
		screenshot(detail, "order-detail");

		View promotion = row(list, detailRow(detail, 4));
		assertEquals("满50减5", text(promotion, R.id.order_detail_order_notes_item_text));
		View total = row(list, detailRow(detail, 5));
		// 95.8 before deductions and 85.8 after. The container holds two rows, the 5.0 promotion
		// and the coupon: 95.8 − 5 − 5 = 85.8.
		assertEquals("￥95.8", text(total, R.id.order_detail_order_total_priceView));
		assertEquals("￥85.8", text(total, R.id.order_detail_order_total_priceText));
		ViewGroup deductions = (ViewGroup) total.findViewById(R.id.order_detail_promotion_container);
		assertEquals(2, deductions.getChildCount());
		assertEquals("-￥5.0", text(deductions.getChildAt(0), R.id.order_detail_promotion_free));
		assertEquals("代金券", text(deductions.getChildAt(1), R.id.order_detail_promotion_notes));
		assertEquals("￥85.8", detail.amountText.getText().toString());
		// The confirm bar shows for this order, whose head reads 待确认.
		assertEquals(View.VISIBLE, detail.confirmBar.getVisibility());
		screenshot(detail, "order-detail-total");
	}
}
