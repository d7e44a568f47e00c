/*
 * Applies one page of the paid coupon batch list to its fragment, following the same flow as the
 * detail list response, except that a flag fixed at construction can first drop the rows already
 * held.
 */
package com.branomex.upifa.supplier.coupon;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.CouponBatchModel;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

/** 读取数据响应 */
final class CouponPaidResponseListener extends ResponseListener {
    /** 群发优惠券列表页面引用 */
    final CouponPaidFragment fragment;
    /** 是否清除原有数据 */
    private final boolean clearExisting;

    CouponPaidResponseListener(CouponPaidFragment fragment, boolean clearExisting) {
        this.fragment = fragment;
        // True when this response should replace the list rather than extend it.
        this.clearExisting = clearExisting;
    }

    @Override
    public void response(ResultBase data) {
        final CouponBatchModel result = (CouponBatchModel) data; //返回结果
        this.fragment.hideWaiting(); //隐藏等待框
        this.fragment.hideErrorView(); //隐藏错误页面
        this.fragment.loading = false; //加载结束
        if (result != null && result.errno == 0) {
            // Clearing happens only after a successful reply, so a failed refresh keeps the old
            // rows and reports with a toast, while a successful but empty refresh empties the list
            // and falls through to the empty-page view.
            if (this.clearExisting) {
                this.fragment.items.clear(); //清除数据
            }
            if (result.couponListItems != null && result.couponListItems.size() > 0) {
                // The counter rises only when rows arrive; clearing does not reset it here.
                this.fragment.page++; //分页加一
                this.fragment.items.addAll(result.couponListItems); //添加列表项
                this.fragment.setLoadMoreStatus(R.string.load_more_done); //加载完成
            } else {
                if (this.fragment.items.size() > 0) {
                    this.fragment.setLoadMoreStatus(R.string.load_more_no_data); //无数据
                } else {
                    this.fragment.showErrorView(R.string.order_list_empty, R.drawable.icon_empty_page);
                    this.fragment.setLoadMoreStatus(R.string.load_more_done); //加载完成
                }
            }
        } else {
            if (this.fragment.items.size() > 0) {
                CustomToast.showToast(R.string.network_not_available); //显示错误信息
            } else {
                this.fragment.showErrorView(); //错误信息
            }
            this.fragment.setLoadMoreStatus(R.string.load_more_done); //加载完成
        }
        this.fragment.refreshLoadMore(); //刷新加载更多
    }
}
