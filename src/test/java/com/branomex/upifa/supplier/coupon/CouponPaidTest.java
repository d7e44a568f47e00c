/*
 * Tests the settled-batch list and a batch's voucher list, opened by tapping a batch. Both lists
 * put a total row first, with up to 15 data rows per page after it. The paging test grows batch B1
 * and adds 15 more batches on the stub server before the screen opens. The last test nulls the
 * batch data only after both lists have loaded, so the load-more requests fail and the footers
 * must reset.
 */
package com.branomex.upifa.supplier.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.order.OrderDetailActivity;

import stubserver.Data;

/** The settled batches (CouponPaidFragment) and a batch's vouchers (CouponPaidDetailFragment in CouponDetailActivity). */
public class CouponPaidTest extends CouponTest {
	@Test
	public void settledBatchOpensItsVouchers() {
		CouponActivity coupons = openCoupons("13800000001", "123456");
		click(coupons, R.id.layoutTab2);
		CouponPaidFragment paid = coupons.paidFragment;
		waitFor("settled batches", () -> paid.adapter != null);
		assertEquals("已结算总额：￥8.0", text(row(paid.listView, 0), R.id.coupon_paid_summary_amount));
		View batch = row(paid.listView, 1);
		assertEquals("结算金额：￥8.0", text(batch, R.id.coupon_paid_amount));
		assertEquals("批次号：B1", text(batch, R.id.coupon_paid_batch_no));
		// The date part is matched by pattern; only the 10:00 time is fixed.
		assertTrue(text(batch, R.id.coupon_paid_time).matches("申请时间：\\d{4}-\\d\\d-\\d\\d 10:00"));
		assertEquals("已结算", text(batch, R.id.coupon_paid_status));

		CouponDetailActivity detail = tapItem(coupons, paid.listView, 1);
		assertEquals("结算明细", ((TextView) detail.findViewById(R.id.txtActionBarTitle)).getText().toString());
		CouponPaidDetailFragment vouchers = (CouponPaidDetailFragment) detail.contentFragment;
		waitFor("the batch's vouchers", () -> vouchers.adapter != null);
		assertEquals("代金券总额：￥8.0", text(row(vouchers.listView, 0), R.id.coupon_paid_summary_amount));
		View voucher = row(vouchers.listView, 1);
		assertEquals("代金券：￥8.0", text(voucher, R.id.coupon_paid_detail_title));
		assertEquals("店铺：川味小厨", text(voucher, R.id.coupon_paid_detail_store));
		assertEquals("订单号：A10006", text(voucher, R.id.coupon_paid_detail_order_no));
		assertEquals("批次号：B1", text(voucher, R.id.coupon_paid_detail_batch_no));
		assertEquals("已结算", text(voucher, R.id.coupon_paid_detail_status));
		screenshot(detail, "coupon_batch_detail");

		// Voucher row 1 of the batch opens its order, A10006.
		Activity order = tapItem(detail, vouchers.listView, 1);
		assertTrue(order instanceof OrderDetailActivity);
		assertEquals("A10006", orderNo(order));
	}

	@Test
	public void batchesAndBatchDetailPageToTheEnd() {
		Data.Supplier me = server.data().suppliers.get(0);
		Data.Batch b1 = me.coupon_batches.get(0);
		// Each copy's order number is added to B1, so B1 holds its original voucher plus 15
		// copies, 16 in all.
		for (Data.Order o : copyOrders("A10006", 15, 2, "B1")) b1.orders.add(o.order_no); // B1: 16 vouchers
		// These 15 batches plus B1 make 16, one more than a first page shows.
		for (int i = 0; i < 15; i++) { // 16 batches
			Data.Batch b = new Data.Batch();
			b.id = "B9" + i;
			b.status = 1;
			// Each new batch is stamped 86400 further before B1 than the one before, so B914 is
			// the oldest and, in the order asserted below, the last row.
			b.time = b1.time - 86400 * (i + 1);
			b.orders = new ArrayList<>();
			me.coupon_batches.add(b);
		}
		CouponActivity coupons = openCoupons("13800000001", "123456");
		click(coupons, R.id.layoutTab2);
		CouponPaidFragment paid = coupons.paidFragment;
		waitFor("first page", () -> paid.adapter != null);
		// 16 rows are the total row and 15 batches; B914 is left for the second page.
		assertEquals(16, paid.items.size()); // the total and 15
		scrollToEnd(paid.listView);
		waitFor("second page", () -> !paid.loading);
		assertEquals(17, paid.items.size());
		assertEquals("B914", paid.items.get(16).batch_id);
		scrollToEnd(paid.listView);
		waitFor("the end", () -> !paid.loading);
		assertEquals(17, paid.items.size());
		// The batch lists use their own end text, different from the voucher lists'.
		assertEquals("没有更多数据了", paid.footerText.getText().toString());

		CouponDetailActivity detail = tapItem(coupons, paid.listView, 1);
		CouponPaidDetailFragment vouchers = (CouponPaidDetailFragment) detail.contentFragment;
		waitFor("first page of B1", () -> vouchers.adapter != null);
		assertEquals(16, vouchers.items.size());
		// 128.0 is 16 vouchers at 8.0 each, B1's original voucher being 8.0.
		assertEquals("代金券总额：￥128.0", text(row(vouchers.listView, 0), R.id.coupon_paid_summary_amount));
		scrollToEnd(vouchers.listView);
		waitFor("second page of B1", () -> !vouchers.loading);
		assertEquals(17, vouchers.items.size());
		scrollToEnd(vouchers.listView);
		waitFor("the end of B1", () -> !vouchers.loading);
		assertEquals(17, vouchers.items.size());
		assertEquals("没有更多数据了", vouchers.footerText.getText().toString());
	}

	/** A failed load-more ends the footer's spinner at once, in both lists. */
	@Test
	public void failedLoadMoreEndsTheFooterSpinner() {
		CouponActivity coupons = openCoupons("13800000001", "123456");
		click(coupons, R.id.layoutTab2);
		CouponPaidFragment paid = coupons.paidFragment;
		waitFor("settled batches", () -> paid.adapter != null);
		CouponDetailActivity detail = tapItem(coupons, paid.listView, 1);
		CouponPaidDetailFragment vouchers = (CouponPaidDetailFragment) detail.contentFragment;
		waitFor("the batch's vouchers", () -> vouchers.adapter != null);

		// Nulled after both lists have loaded, so only the next page requests fail.
		server.data().suppliers.get(0).coupon_batches = null; // the server fails on these calls (HTTP 500)
		scrollToEnd(paid.listView);
		waitFor("the failed page", () -> !paid.loading);
		// A failed page shows a toast, returns the footer to its tap-to-load text and hides the
		// spinner without waiting.
		toast("网络不可用");
		assertEquals("点击加载更多", paid.footerText.getText().toString());
		assertEquals(View.GONE, paid.footerProgress.getVisibility());
		// B1's voucher list is checked the same way while the batches are still null.
		scrollToEnd(vouchers.listView);
		waitFor("the failed page of B1", () -> !vouchers.loading);
		assertEquals("点击加载更多", vouchers.footerText.getText().toString());
		assertEquals(View.GONE, vouchers.footerProgress.getVisibility());
	}
}
