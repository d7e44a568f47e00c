/*
 * Opens the customer location screen when the header row's location icon is tapped, passing the
 * customer's coordinates and store name as intent extras.
 */
package com.branomex.upifa.supplier.order;

import android.content.Intent;
import android.view.View;

import com.branomex.upifa.supplier.customer.CustomerLocationActivity;
import com.branomex.upifa.supplier.model.OrderDetailInfo;

final class CustomerLocationClickListener implements View.OnClickListener {
    final OrderDetailAdapter adapter; // 外部类实例
    private final OrderDetailInfo info;

    CustomerLocationClickListener(OrderDetailAdapter parent, OrderDetailInfo info) {
        adapter = parent;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity.context, CustomerLocationActivity.class);

        // The coordinates come from this row's own order data, under keys x for latitude and y for
        // longitude; the store name is read from the activity's current order instead.
        intent.putExtra("x", info.orderItem.user.latitude);
        intent.putExtra("y", info.orderItem.user.longitude);
        intent.putExtra("CustomerName", adapter.activity.orderItem.user.store_name);
        adapter.activity.startActivity(intent);
    }
}
