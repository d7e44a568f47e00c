/*
 * Caches the title, subtitle, expiry date, amount and status views of one coupon row, together
 * with the adapter that created it.
 */
package com.branomex.upifa.supplier.coupon;

import android.widget.TextView;

/** 布局对象缓存 */
final class CouponApplyViewHolder {
    TextView titleText; //标题
    TextView subtitleText; //副标题
    TextView dateText; //过期时间
    TextView amountText; //价格
    TextView statusText; //状态

    /** 适配器对象引用 */
    final CouponApplyFragment$CouponAdapter adapter;

    CouponApplyViewHolder(CouponApplyFragment$CouponAdapter adapter) {
        this.adapter = adapter;
    }
}
