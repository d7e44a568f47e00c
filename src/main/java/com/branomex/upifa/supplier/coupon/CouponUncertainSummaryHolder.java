/*
 * Holder for a summary row of the uncertain list, caching its amount and tips text views.
 */
package com.branomex.upifa.supplier.coupon;

import android.widget.TextView;

final class CouponUncertainSummaryHolder {
	final CouponUncertainFragment.CouponAdapter adapter;
	TextView amount;
	TextView tips;

	CouponUncertainSummaryHolder(CouponUncertainFragment.CouponAdapter adapter) {
		this.adapter = adapter;
	}
}
