/*
 * Click handler for one coupon row. It passes that row's CouponListItem, captured when the
 * listener is created, to the fragment's applyCoupon.
 */
package com.branomex.upifa.supplier.coupon;

import android.view.View;

import com.branomex.upifa.supplier.model.CouponListItem;

final class CouponApplySettleClickListener implements View.OnClickListener {
	final CouponApplyFragment$CouponAdapter adapter;
	private final CouponListItem item;

	CouponApplySettleClickListener(CouponApplyFragment$CouponAdapter adapter, CouponListItem couponListItem) {
		this.adapter = adapter;
		item = couponListItem;
	}

	@Override
	public final void onClick(View view) {
		adapter.fragment.applyCoupon(item);
	}
}
