/*
 * Closes the coupon screen by finishing CouponActivity when the bound view is clicked.
 */
package com.branomex.upifa.supplier.coupon;

import android.view.View;

final class CouponCloseClickListener implements View.OnClickListener {
    final CouponActivity activity;

    CouponCloseClickListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
