/*
 * Keeps CouponActivity's tab selection in step with the ViewPager by forwarding each selected page
 * index to selectTab. The scroll callbacks are left empty.
 */
package com.branomex.upifa.supplier.coupon;

import android.support.v4.view.ViewPager;

final class CouponPageChangeListener implements ViewPager.OnPageChangeListener {
    final CouponActivity activity;

    CouponPageChangeListener(CouponActivity couponActivity) {
        activity = couponActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        activity.selectTab(i);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {
    }
}
