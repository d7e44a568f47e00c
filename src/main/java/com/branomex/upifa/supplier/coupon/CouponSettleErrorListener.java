/*
 * Handles a failed settlement request. It resets the fragment's applying flag, removes the waiting
 * view and shows a network error toast.
 */
package com.branomex.upifa.supplier.coupon;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.volley.extend.ResponseError;

final class CouponSettleErrorListener extends ResponseError {
    final CouponApplyFragment fragment;

    CouponSettleErrorListener(CouponApplyFragment couponApplyFragment) {
        fragment = couponApplyFragment;
    }

    @Override
    public final void onError(VolleyError error) {
        fragment.applying = false;
        fragment.hideWaiting();
        CustomToast.showToast(R.string.tips_network_error);
    }
}
