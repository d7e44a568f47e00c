/*
 * Loads more coupons into CouponApplyFragment when the list's last row becomes visible. When
 * NetworkUtil reports no connection, it shows a network toast and sends no request.
 */
package com.branomex.upifa.supplier.coupon;

import com.pulltorefresh.library.PullToRefreshBase;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.util.NetworkUtil;

final class CouponApplyLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final CouponApplyFragment fragment;

    CouponApplyLoadMoreListener(CouponApplyFragment couponApplyFragment) {
        fragment = couponApplyFragment;
    }

    @Override
    public final void onLastItemVisible() {
        // Both loadCoupons flags are false here, unlike the reload after a successful settlement.
        if (!NetworkUtil.hasNetwork())
            CustomToast.showToast(R.string.tips_network_error);
        else
            fragment.loadCoupons(false, false);
    }
}
