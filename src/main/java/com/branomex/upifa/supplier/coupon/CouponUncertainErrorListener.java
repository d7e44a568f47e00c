/*
 * Handles a failed list request for CouponUncertainFragment. It hides the waiting view and clears
 * loading so a later scroll can retry. It then shows a toast if rows exist, or the error view if
 * the list is empty, and resets the footer text.
 */
package com.branomex.upifa.supplier.coupon;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class CouponUncertainErrorListener implements com.android.volley.Response.ErrorListener {
    final CouponUncertainFragment fragment;

    CouponUncertainErrorListener(CouponUncertainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.hideWaiting();
        fragment.loading = false;
        if (fragment.items.size() > 0)
            CustomToast.showToast(R.string.tips_network_error);
        else
            fragment.showErrorView();
		fragment.setFooterMessage(R.string.coupon_load_completed);
    }
}
