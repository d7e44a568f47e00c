/*
 * Handles a failed paid coupon detail list request by resetting the fragment's waiting and loading
 * state, then reporting the failure according to whether rows are already on screen.
 */
package com.branomex.upifa.supplier.coupon;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

/** 读取数据错误 */
final class CouponPaidDetailErrorListener implements Response.ErrorListener {
    /** 群发优惠券详情列表页面引用 */
    final CouponPaidDetailFragment fragment;

    CouponPaidDetailErrorListener(CouponPaidDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.hideWaiting(); //隐藏等待框
        // Clearing the flag lets the next scroll or retry start a request.
        this.fragment.loading = false; //加载结束
        // Rows already shown stay visible with only a toast; an empty list is replaced by the full
        // error view.
        if (this.fragment.items.size() > 0) {
            CustomToast.showToast(R.string.network_not_available, 2000); //显示错误信息
        } else {
            this.fragment.showErrorView(); //错误信息
        }
        this.fragment.setLoadMoreStatus(R.string.load_more_done); //加载完成
    }
}
