/*
 * Handles a failed coupon-list request for CouponApplyFragment. It removes the waiting view and
 * clears the loading flag, then reports the failure and resets the footer message.
 */
package com.branomex.upifa.supplier.coupon;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class CouponApplyErrorListener implements com.android.volley.Response.ErrorListener {
    final CouponApplyFragment fragment;

    CouponApplyErrorListener(CouponApplyFragment couponApplyFragment) {
        fragment = couponApplyFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.hideWaiting();
        fragment.loading = false;
        // With rows already on screen, a toast is enough and the rows stay visible; with none, the
        // full error view takes the list's place.
        if (fragment.coupons.size() > 0)
            CustomToast.showToast(R.string.tips_network_error, 2000);
        else
            fragment.showErrorView();
        fragment.showFooterMessage(R.string.coupon_load_completed);
    }
}
