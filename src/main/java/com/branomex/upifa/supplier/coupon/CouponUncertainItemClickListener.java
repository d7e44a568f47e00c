/*
 * Opens the order detail screen for a tapped row of the uncertain list, passing an OrderItem that
 * holds only that row's order number. Rows without an order number, which the adapter draws as
 * summary rows, open nothing, and neither do null items.
 */
package com.branomex.upifa.supplier.coupon;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branomex.upifa.supplier.model.CouponListItem;
import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.upifa.supplier.order.OrderDetailActivity;

final class CouponUncertainItemClickListener implements AdapterView.OnItemClickListener {
    final CouponUncertainFragment fragment;

    CouponUncertainItemClickListener(CouponUncertainFragment couponUncertainFragment) {
        fragment = couponUncertainFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        CouponListItem item = (CouponListItem) parent.getItemAtPosition(i);
        if (item != null && item.order_no != null) {
			OrderItem orderItem = new OrderItem();
			orderItem.order_no = item.order_no;
			Intent intent = new Intent(fragment.getActivity(), OrderDetailActivity.class);
			intent.putExtra("OrderItem", orderItem);
			fragment.startActivity(intent);
        }
    }
}
