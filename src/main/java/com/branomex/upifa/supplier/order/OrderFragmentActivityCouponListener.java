/*
 * Opens the coupon screen, using the owning OrderFragmentActivity's context, when the view it is
 * attached to is clicked; the clicked view itself is ignored.
 */
package com.branomex.upifa.supplier.order;

import android.content.Intent;
import android.view.View;

import com.branomex.upifa.supplier.coupon.CouponActivity;

final class OrderFragmentActivityCouponListener implements View.OnClickListener {
	final OrderFragmentActivity activity;
	
	OrderFragmentActivityCouponListener(OrderFragmentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context, CouponActivity.class);
		activity.startActivity(intent);
	}
}
