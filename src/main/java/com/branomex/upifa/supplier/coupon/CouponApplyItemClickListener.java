/*
 * Opens the order detail screen for a tapped coupon row. It builds an OrderItem that carries only
 * that row's order number.
 */
package com.branomex.upifa.supplier.coupon;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branomex.upifa.supplier.model.CouponListItem;
import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.upifa.supplier.order.OrderDetailActivity;

final class CouponApplyItemClickListener implements AdapterView.OnItemClickListener {
    final CouponApplyFragment fragment;

    CouponApplyItemClickListener(CouponApplyFragment couponApplyFragment) {
        fragment = couponApplyFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int i, long l) {
		CouponListItem item = (CouponListItem) parent.getItemAtPosition(i);
		// A null item, or a row without an order number, opens nothing.
		if (item != null && item.order_no != null) {
			OrderItem orderItem = new OrderItem();
			orderItem.order_no = item.order_no;
			Intent intent = new Intent(fragment.getActivity(), OrderDetailActivity.class);
			intent.putExtra("OrderItem", orderItem);
			fragment.startActivity(intent);
		}
    }
}
