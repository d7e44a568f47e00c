/*
 * Requests the next page of the paid coupon batch list when its last row becomes visible, but only
 * while a network is available.
 */
package com.branomex.upifa.supplier.coupon;

import com.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.util.NetworkUtil;

/** 自动加载更多 */
final class CouponPaidLoadMoreListener implements OnLastItemVisibleListener {
    /** 群发优惠券列表页面引用 */
    final CouponPaidFragment fragment;

    CouponPaidLoadMoreListener(CouponPaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (!NetworkUtil.hasNetwork()) {
            CustomToast.showToast(R.string.network_not_available);
            return;
        }
        // Passes false, where the refresh broadcast passes true to the same method.
        this.fragment.loadDatas(false); //加载更多
    }
}
