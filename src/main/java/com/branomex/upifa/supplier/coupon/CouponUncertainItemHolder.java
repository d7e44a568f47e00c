/*
 * Holder for an order row of the uncertain list, caching the five text views that CouponAdapter
 * fills for each bound item.
 */
package com.branomex.upifa.supplier.coupon;

import android.widget.TextView;

final class CouponUncertainItemHolder {
	final CouponUncertainFragment.CouponAdapter adapter;
	TextView couponValue;
	TextView storeName;
	TextView orderTotal;
	TextView orderNo;
	TextView orderStatus;

	CouponUncertainItemHolder(CouponUncertainFragment.CouponAdapter adapter) {
		this.adapter = adapter;
	}
}
