/*
 * Covers the voucher lists when there is nothing to show or the server fails. The second test user
 * has no vouchers or batches, so each list shows its empty view or message, including the
 * to-confirm list opened from the empty footer. For failures, the first supplier's orders and
 * batches are set to null on the stub server, both fragments show their error view, and after the
 * data is put back, a tap on each error view reloads its list.
 */
package com.branomex.upifa.supplier.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.Test;

import com.branomex.upifa.supplier.ui.widget.ErrorView;

import stubserver.Data;

/** Empty and failed voucher lists show their views and messages. */
public class CouponListStatesTest extends CouponTest {
	/**
	 * Asserts the error text is visible before returning it, so each caller checks visibility and
	 * wording together.
	 */
	static String shownError(ErrorView error) {
		assertTrue(error.getTextView().isShown());
		return error.getTextView().getText().toString();
	}

	@Test
	public void emptyListsShowTheirViews() {
		CouponActivity coupons = openCoupons("13900000002", "654321");
		CouponApplyFragment apply = coupons.applyFragment;
		waitFor("unsettled vouchers", () -> apply.adapter != null);
		assertTrue(apply.listView.getRefreshableView().getEmptyView().isShown());
		assertEquals("待确认代金券总额：￥0.0", apply.emptyText.getText().toString());

		// Switches to the settled tab before waiting on its list.
		coupons.viewPager.setCurrentItem(1);
		CouponPaidFragment paid = coupons.paidFragment;
		waitFor("settled batches", () -> paid.adapter != null);
		assertEquals("暂无订单", shownError(paid.errorView));

		// The empty footer still opens the to-confirm screen, whose list is empty as well.
		assertTrue(apply.emptyFooter.performClick());
		CouponDetailActivity detail = follow(coupons);
		CouponUncertainFragment uncertain = (CouponUncertainFragment) detail.contentFragment;
		waitFor("vouchers to confirm", () -> uncertain.adapter != null);
		assertEquals("暂无优惠券", shownError(uncertain.errorView));
	}

	@Test
	public void failedListsShowTheErrorViewAndRetry() {
		Activity orders = openTab(signIn("13800000001", "123456"), "ORDER");
		Data.Supplier me = server.data().suppliers.get(0);
		List<Data.Order> orderData = me.orders;
		List<Data.Batch> batchData = me.coupon_batches;
		// The originals are kept in locals so they can be restored before the retry.
		me.orders = null; // the server fails on these calls (HTTP 500)
		me.coupon_batches = null;
		CouponActivity coupons = openCoupons(orders);
		CouponApplyFragment apply = coupons.applyFragment;
		CouponPaidFragment paid = coupons.paidFragment;
		// Both fragments must have an error view and have finished loading before either message
		// is read.
		waitFor("both lists failed", () -> apply.errorView != null && !apply.loading && paid.errorView != null && !paid.loading);
		assertEquals("加载失败，点击重试", shownError(apply.errorView));
		coupons.viewPager.setCurrentItem(1);
		assertEquals("加载失败，点击重试", shownError(paid.errorView));

		me.orders = orderData;
		me.coupon_batches = batchData;
		// The tap goes to the error text's parent view, the part that starts the reload.
		assertTrue(((android.view.View) paid.errorView.getTextView().getParent()).performClick());
		waitFor("settled batches", () -> paid.adapter != null);
		assertEquals(2, paid.items.size());
		coupons.viewPager.setCurrentItem(0);
		assertTrue(((android.view.View) apply.errorView.getTextView().getParent()).performClick());
		waitFor("unsettled vouchers", () -> apply.adapter != null && !apply.loading);
		// Two rows after the retry: the summary and the one unsettled voucher in the stub data.
		assertEquals(2, apply.coupons.size());
		assertTrue(!apply.errorView.getTextView().isShown());
	}
}
