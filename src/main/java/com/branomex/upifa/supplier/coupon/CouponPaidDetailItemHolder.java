/*
 * Caches the six text views of one paid coupon detail row, including its batch number, plus the
 * adapter that built the row.
 */
package com.branomex.upifa.supplier.coupon;

import android.widget.TextView;

/** 布局对象缓存 */
final class CouponPaidDetailItemHolder {
    TextView titleText; //标题
    TextView subtitleText; //副标题
    TextView dateText; //过期时间
    TextView amountText; //价格
    TextView statusText; //状态
    TextView batchText; //批次号

    /** 适配器对象引用 */
    final CouponPaidDetailFragment.CouponAdapter adapter;

    CouponPaidDetailItemHolder(CouponPaidDetailFragment.CouponAdapter adapter) {
        this.adapter = adapter;
    }
}
