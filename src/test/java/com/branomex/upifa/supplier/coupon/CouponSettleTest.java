/*
 * Drives voucher settlement against the stub server. The test opens the voucher screen, waits for
 * the unsettled and settled lists, taps the summary row's action, then checks both the fragments
 * and the server's data. The first test taps twice and relies on the fragment's applying flag to
 * let one request through. The second makes the server refuse and then reopens the screen to see
 * the disabled action and its reason.
 */
package com.branomex.upifa.supplier.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.branomex.upifa.supplier.R;

import stubserver.Data;

/** Apply for settlement: the summary row's button sends coupons/apply_settle once; the lists then reload. */
public class CouponSettleTest extends CouponTest {
	@Test
	public void applyOnceMovesTheVouchersIntoABatch() {
		CouponActivity coupons = openCoupons("13800000001", "123456");
		CouponApplyFragment apply = coupons.applyFragment;
		CouponPaidFragment paid = coupons.paidFragment;
		waitFor("both lists", () -> apply.adapter != null && paid.adapter != null);
		// Counted before the taps, so the later check proves the two clicks brought exactly one
		// toast.
		int toasts = ShadowToast.shownToastCount();
		View button = row(apply.listView, 0).findViewById(R.id.txtInformationAction);
		button.performClick();
		button.performClick(); // while the first runs: nothing sent
		waitFor("the answer", () -> !apply.applying);
		assertEquals("申请结算成功，我们会在2个工作日内与您联系", ShadowToast.getTextOfLatestToast());
		// The settled list reaching three items, with neither list loading, shows the reload has
		// taken in the new batch.
		waitFor("both lists reloaded", () -> !apply.loading && !paid.loading && paid.items.size() == 3);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());

		Data.Supplier me = server.data().suppliers.get(0);
		// The seed holds one batch (the refusal test keeps it at 1), so a second one means one
		// batch was created.
		assertEquals(2, me.coupon_batches.size());
		assertEquals(java.util.List.of("A10004"), me.coupon_batches.get(1).orders);
		// nothing left to settle: the empty view with the total still to confirm
		assertTrue(apply.coupons.isEmpty());
		assertTrue(apply.listView.getRefreshableView().getEmptyView().isShown());
		assertEquals("待确认代金券总额：￥11.0", apply.emptyText.getText().toString());
		// the settled tab got the broadcast: the new batch first, under review
		assertEquals(me.coupon_batches.get(1).id, paid.items.get(1).batch_id);
		assertEquals("审核中", paid.items.get(1).apply_status_name);
	}

	@Test
	public void refusedOrUnavailableSettlement() {
		Activity orders = openTab(signIn("13800000001", "123456"), "ORDER");
		CouponActivity coupons = openCoupons(orders);
		CouponApplyFragment apply = coupons.applyFragment;
		waitFor("unsettled vouchers", () -> apply.adapter != null);
		Data.Supplier me = server.data().suppliers.get(0);
		me.coupon_batches.get(0).status = 0; // meanwhile the last request is under review again: the server refuses
		row(apply.listView, 0).findViewById(R.id.txtInformationAction).performClick();
		waitFor("the answer", () -> !apply.applying);
		assertEquals("上一笔结算申请审核中，审核完成后可再次申请", ShadowToast.getTextOfLatestToast());
		// The refusal created no batch.
		assertEquals(1, me.coupon_batches.size());

		coupons.finish();
		// Reopened from the same orders activity, the summary row is now built from the refused
		// state.
		CouponActivity again = openCoupons(orders);
		CouponApplyFragment later = again.applyFragment;
		waitFor("unsettled vouchers again", () -> later.adapter != null);
		View summary = row(later.listView, 0);
		assertEquals("申请中", text(summary, R.id.txtInformationAction));
		assertEquals("上一笔结算申请审核中，审核完成后可再次申请", text(summary, R.id.txtInformationBody));
		assertFalse(summary.findViewById(R.id.txtInformationAction).isEnabled());
		summary.findViewById(R.id.txtInformationAction).performClick();
		// A disabled action starts no request, so applying stays false.
		assertFalse(later.applying);
	}
}
