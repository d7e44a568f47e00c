/*
 * Applies a coupon-list reply to CouponApplyFragment. It always hides the waiting and error views
 * and clears the loading flag, then updates the list and footer or reports the failure, and
 * finally redraws through showCoupons. The clean flag, fixed at construction, decides whether the
 * reply replaces or extends the current list.
 */
package com.branomex.upifa.supplier.coupon;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.CouponListModel;
import com.branomex.util.MathUtil;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

final class CouponApplyResponseListener extends ResponseListener {
    final CouponApplyFragment fragment;
    private final boolean clean;

    CouponApplyResponseListener(CouponApplyFragment couponApplyFragment, boolean flag) {
        fragment = couponApplyFragment;
        clean = flag;
    }

    @Override
    public final void response(ResultBase result) {
        CouponListModel model = (CouponListModel) result;
        fragment.hideWaiting();
        fragment.hideErrorView();
        fragment.loading = false;
        if (model != null && model.errno == 0) {
            // Clearing happens only on success, so a failed refresh keeps the old rows on screen.
            if (clean)
                fragment.coupons.clear();
            // The total label is refreshed from tobeTotal on every successful reply, even one
            // without items.
            fragment.emptyText.setText("待确认代金券总额：￥" + MathUtil.getDoubleString(model.tobeTotal));
            if (model.couponListItems != null && model.couponListItems.size() > 0) {
                // pageNumber advances only when a non-empty page arrives, so an empty reply leaves
                // the next request on the same page.
                fragment.pageNumber++;
                fragment.coupons.addAll(model.couponListItems);
                fragment.showFooterMessage(R.string.coupon_load_completed);
            } else if (fragment.coupons.size() > 0)
                fragment.showFooterMessage(R.string.coupon_no_more_result);
            else
                fragment.showFooterMessage(R.string.coupon_load_completed);
        } else {
            if (fragment.coupons.size() > 0)
                CustomToast.showToast(R.string.tips_network_error);
            else
                fragment.showErrorView();
            fragment.showFooterMessage(R.string.coupon_load_completed);
        }
        fragment.showCoupons();
    }
}
