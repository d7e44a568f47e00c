/*
 * Tests the unsettled-voucher list and the to-confirm list it opens, against the stub server's
 * data for the first user. Row 0 of each list is a summary and voucher rows follow it, so voucher
 * indexes start at 1. The second test copies orders on the server before opening the screen, then
 * scrolls to the end twice: once to load one more page, once to reach the end footer.
 */
package com.branomex.upifa.supplier.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.WebViewActivity;
import com.branomex.upifa.supplier.order.OrderDetailActivity;

/** The unsettled vouchers (CouponApplyFragment) and the vouchers to confirm (CouponUncertainFragment). */
public class CouponApplyTest extends CouponTest {
	@Test
	public void unsettledVouchersOpenOrderRulesAndToConfirm() {
		CouponActivity coupons = openCoupons("13800000001", "123456");
		CouponApplyFragment apply = coupons.applyFragment;
		waitFor("unsettled vouchers", () -> apply.adapter != null);
		View summary = row(apply.listView, 0);
		// The summary shows 10.0 as the amount ready to settle, while its title carries 11.0, the
		// total still to confirm.
		assertEquals("10.0", text(summary, R.id.txtInformationDetail));
		assertEquals("待确认代金券总额：￥11.0", text(summary, R.id.txtInformationTitle));
		assertEquals("申请后平台将在3个工作日内审核", text(summary, R.id.txtInformationBody));
		assertEquals("申请结算", text(summary, R.id.txtInformationAction));
		assertTrue(summary.findViewById(R.id.txtInformationAction).isEnabled());
		View voucher = row(apply.listView, 1);
		assertEquals("代金券：￥10.0", text(voucher, R.id.layoutCouponTitle));
		assertEquals("店铺：老王餐馆", text(voucher, R.id.layoutCouponSubtitle));
		assertEquals("订单号：A10004", text(voucher, R.id.layoutCouponDate));
		assertEquals("已完成", text(voucher, R.id.layoutCouponAmount));

		// Voucher row 1 opens the order it belongs to, A10004.
		Activity order = tapItem(coupons, apply.listView, 1);
		assertTrue(order instanceof OrderDetailActivity);
		assertEquals("A10004", orderNo(order));

		click(coupons, R.id.imgActionButton);
		Intent rules = shadowOf(coupons).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
		// The URL is the assertion message, so a failure shows what was opened.
		assertTrue(rules.getStringExtra("url"), rules.getStringExtra("url").contains("page=coupon_rules&client_version="));

		// The summary row is clickable and opens the detail screen holding the to-confirm
		// fragment.
		assertTrue(row(apply.listView, 0).performClick());
		CouponDetailActivity detail = follow(coupons);
		assertEquals("待确认代金券", ((android.widget.TextView) detail.findViewById(R.id.txtActionBarTitle)).getText().toString());
		CouponUncertainFragment uncertain = (CouponUncertainFragment) detail.contentFragment;
		waitFor("vouchers to confirm", () -> uncertain.adapter != null);
		View total = row(uncertain.listView, 0);
		assertEquals("11.0", text(total, R.id.uncertain_summary_amount));
		assertEquals("订单完成后，代金券可申请结算", text(total, R.id.uncertain_summary_tips));
		assertEquals("订单号：A10001", text(row(uncertain.listView, 1), R.id.uncertain_order_no));
		assertEquals("待确认", text(row(uncertain.listView, 1), R.id.uncertain_order_status));
		assertEquals("代金券：￥6.0", text(row(uncertain.listView, 2), R.id.uncertain_coupon_value));
		assertEquals("待配送", text(row(uncertain.listView, 2), R.id.uncertain_order_status));
		row(uncertain.listView, 0);
		screenshot(detail, "coupon_to_confirm");
		assertEquals("A10007", orderNo(tapItem(detail, uncertain.listView, 2)));
	}

	@Test
	public void unsettledAndToConfirmPageToTheEnd() {
		// Per the counts noted here, the copies plus the existing orders give 16 completed and 16
		// open orders, one more each than a first page holds.
		copyOrders("A10004", 15, 2, null); // 16 completed
		copyOrders("A10001", 14, 0, null); // 16 open
		CouponActivity coupons = openCoupons("13800000001", "123456");
		CouponApplyFragment apply = coupons.applyFragment;
		waitFor("first page", () -> apply.adapter != null);
		// 16 rows are the summary and 15 vouchers, so a page holds 15 and the 16th voucher needs a
		// second request.
		assertEquals(16, apply.coupons.size()); // the summary and 15
		scrollToEnd(apply.listView);
		waitFor("second page", () -> !apply.loading);
		assertEquals(17, apply.coupons.size());
		// The single row from page two is a voucher, not a summary, so it carries no tips.
		assertNull(apply.coupons.get(16).tips);
		scrollToEnd(apply.listView);
		waitFor("the end", () -> !apply.loading);
		// The third request brings nothing: the size stays 17, the footer shows its end text and
		// pageNumber has reached 3.
		assertEquals(17, apply.coupons.size());
		assertEquals("没有更多优惠券了", apply.footerText.getText().toString());
		assertEquals(3, apply.pageNumber);

		row(apply.listView, 0).performClick();
		CouponDetailActivity detail = follow(coupons);
		CouponUncertainFragment uncertain = (CouponUncertainFragment) detail.contentFragment;
		waitFor("first page to confirm", () -> uncertain.adapter != null);
		assertEquals(16, uncertain.items.size());
		// 81.0 is the original 11.0 plus 14 copies of A10001 at 5.0 each (11.0 less A10007's 6.0).
		assertEquals("81.0", text(row(uncertain.listView, 0), R.id.uncertain_summary_amount));
		scrollToEnd(uncertain.listView);
		waitFor("second page to confirm", () -> !uncertain.loading);
		assertEquals(17, uncertain.items.size());
		scrollToEnd(uncertain.listView);
		waitFor("the end to confirm", () -> !uncertain.loading);
		assertEquals(17, uncertain.items.size());
		assertEquals("没有更多优惠券了", uncertain.footerText.getText().toString());
	}
}
