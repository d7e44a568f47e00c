/*
 * Opens CouponDetailActivity from CouponApplyFragment on click, with the "Fragment" extra set to
 * 0. This is the same launch as the adapter-level listener, but bound directly to the fragment.
 */
package com.branomex.upifa.supplier.coupon;

import android.content.Intent;
import android.view.View;

final class CouponApplyDetailClickListener implements View.OnClickListener {
    final CouponApplyFragment fragment;

    CouponApplyDetailClickListener(CouponApplyFragment couponApplyFragment) {
        fragment = couponApplyFragment;
    }

    @Override
    public final void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), CouponDetailActivity.class);
		intent.putExtra("Fragment", 0);
		fragment.startActivity(intent);
    }
}
