/*
 * Handles the settlement reply for a single coupon row. Whatever the outcome, it clears the
 * applying flag and the waiting view. On success it shows a message, calls
 * BroadcastUtil.refreshCouponPaid, marks the row locally, redraws and reloads; on failure it shows
 * the server's message or a network toast.
 */
package com.branomex.upifa.supplier.coupon;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.CouponListItem;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.upifa.supplier.util.BroadcastUtil;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

final class CouponSettleResponseListener extends ResponseListener {
    final CouponApplyFragment fragment;
    private final CouponListItem item;

    CouponSettleResponseListener(CouponApplyFragment couponApplyFragment, CouponListItem couponListItem) {
        fragment = couponApplyFragment;
        item = couponListItem;
    }

    @Override
    public final void response(ResultBase result) {
        ModelBase model = (ModelBase) result;
        fragment.applying = false;
        fragment.hideWaiting();
        if (model != null && model.errno == 0) {
            CustomToast.showToastMiddle("申请结算成功，我们会在2个工作日内与您联系");
            BroadcastUtil.refreshCouponPaid();
            // The row is changed in place and redrawn first, so its button text changes at once,
            // before loadCoupons(true, true) requests fresh data.
            item.apply_state = 0;
            item.apply_btn_name = "申请中";
            fragment.showCoupons();
            fragment.loadCoupons(true, true);
        } else {
            // A server errmsg that is not empty is shown as it is; otherwise the generic network
            // text is used.
            if (model != null && !"".equals(model.errmsg))
                CustomToast.showToast(model.errmsg);
            else
                CustomToast.showToast(R.string.tips_network_error);
        }
    }
}
