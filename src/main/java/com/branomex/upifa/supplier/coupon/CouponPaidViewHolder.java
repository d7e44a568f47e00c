/*
 * View holder for a paid-coupon row, caching its four text views in the row's tag for reuse when
 * the row is recycled.
 */
package com.branomex.upifa.supplier.coupon;

import android.widget.TextView;

final class CouponPaidViewHolder {
    final CouponPaidFragment.CouponAdapter adapter;
    TextView couponValue;
    TextView storeName;
    TextView orderTotal;
    TextView orderNo;

    CouponPaidViewHolder(CouponPaidFragment.CouponAdapter adapter) {
        this.adapter = adapter;
    }
}
