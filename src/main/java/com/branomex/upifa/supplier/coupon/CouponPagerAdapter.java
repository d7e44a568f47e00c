/*
 * Supplies the two coupon pages to the ViewPager: index 0 is the apply fragment, and every other
 * index is the paid fragment. Each fragment is created lazily and stored on CouponActivity, so
 * repeated getItem calls for a position return the same instance.
 */
package com.branomex.upifa.supplier.coupon;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class CouponPagerAdapter extends FragmentPagerAdapter {
    final CouponActivity activity;

    public CouponPagerAdapter(CouponActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Fragment getItem(int i) {
        if(i == 0){
            if(activity.applyFragment == null)
                activity.applyFragment = new CouponApplyFragment();
            return activity.applyFragment;
        }else{
            if(activity.paidFragment == null)
                activity.paidFragment = new CouponPaidFragment();
            return activity.paidFragment;
        }
    }
}
