/*
 * Caches the views of one coupon list row, including a container layout, plus the adapter that
 * built the row, so a recycled row is filled without looking its views up again.
 */
package com.branomex.upifa.supplier.coupon;

import android.widget.LinearLayout;
import android.widget.TextView;

/** 布局对象缓存 */
final class CouponApplyLayoutHolder {
    TextView titleText; //标题
    TextView subtitleText; //副标题
    TextView amountText; //价格
    LinearLayout container; //容器
    TextView statusText; //状态

    /** 适配器对象引用 */
    final CouponApplyFragment$CouponAdapter adapter;

    CouponApplyLayoutHolder(CouponApplyFragment$CouponAdapter adapter) {
        this.adapter = adapter;
    }
}
