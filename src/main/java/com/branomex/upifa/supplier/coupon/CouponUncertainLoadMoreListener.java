/*
 * Requests the next page of the uncertain list when its last row becomes visible, without showing
 * the waiting view. With no network, it shows a toast and sends nothing.
 */
package com.branomex.upifa.supplier.coupon;

import com.pulltorefresh.library.PullToRefreshBase;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.util.NetworkUtil;

final class CouponUncertainLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final CouponUncertainFragment fragment;

    CouponUncertainLoadMoreListener(CouponUncertainFragment couponUncertainFragment) {
        fragment = couponUncertainFragment;
    }

    @Override
    public final void onLastItemVisible() {
        if (!NetworkUtil.hasNetwork())
            CustomToast.showToast(R.string.tips_network_error);
        else
            fragment.loadPage(false);
    }
}
