/*
 * Closes the coupon detail page: a click on the view this listener is attached to calls finish on
 * the held activity.
 */
package com.branomex.upifa.supplier.coupon;

import android.view.View;

/** 关闭页面 */
final class CouponDetailCloseListener implements View.OnClickListener {
    /** 优惠券明细页面引用 */
    final CouponDetailActivity activity;

    CouponDetailCloseListener(CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
