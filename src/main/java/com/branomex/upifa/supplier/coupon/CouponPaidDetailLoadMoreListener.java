/*
 * Requests the next page of the paid coupon detail list when its last row scrolls into view.
 */
package com.branomex.upifa.supplier.coupon;

import com.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.util.NetworkUtil;

/** 自动加载更多 */
final class CouponPaidDetailLoadMoreListener implements OnLastItemVisibleListener {
    /** 群发优惠券详情列表页面引用 */
    final CouponPaidDetailFragment fragment;

    CouponPaidDetailLoadMoreListener(CouponPaidDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        // With no network nothing is sent and the fragment is left untouched, so a later scroll
        // can try again.
        if (!NetworkUtil.hasNetwork()) {
            CustomToast.showToast(R.string.network_not_available);
            return;
        }
        fragment.loadMore(); //加载更多
    }
}
