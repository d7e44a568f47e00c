/*
 * Applies one page of the paid coupon detail list to its fragment: success appends rows and
 * advances the page counter, otherwise an empty or error state is shown, and every path ends by
 * refreshing the load-more footer.
 */
package com.branomex.upifa.supplier.coupon;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.CouponListModel;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

/** 读取数据响应 */
final class CouponPaidDetailResponseListener extends ResponseListener {
    /** 群发优惠券详情列表页面引用 */
    final CouponPaidDetailFragment fragment;

    CouponPaidDetailResponseListener(CouponPaidDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(ResultBase data) {
        final CouponListModel result = (CouponListModel) data; //返回结果
        // These resets run before any branch, so each outcome leaves the waiting box hidden and
        // loading false.
        this.fragment.hideWaiting(); //隐藏等待框
        this.fragment.hideErrorView(); //隐藏错误页面
        this.fragment.loading = false; //加载结束
        if (result != null && result.errno == 0) {
            if (result.couponListItems != null && result.couponListItems.size() > 0) {
                // The page advances only when rows arrive, so an empty reply never skips a page;
                // page 2 returning 10 rows moves the counter to 3 and adds 10 rows.
                this.fragment.page++; //分页加一
                this.fragment.items.addAll(result.couponListItems); //添加列表项
                this.fragment.setLoadMoreStatus(R.string.load_more_done); //加载完成
            } else {
                // An empty page after earlier rows marks the end of the list; with no rows at all
                // the empty-page view appears instead.
                if (this.fragment.items.size() > 0) {
                    this.fragment.setLoadMoreStatus(R.string.load_more_no_data); //无数据
                } else {
                    this.fragment.showErrorView(R.string.order_list_empty, R.drawable.icon_empty_page);
                    this.fragment.setLoadMoreStatus(R.string.load_more_done); //加载完成
                }
            }
        } else {
            // A null result or a non-zero errno counts as failure.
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
