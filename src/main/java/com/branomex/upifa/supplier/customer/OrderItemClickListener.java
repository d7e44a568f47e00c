/*
 * Opens the order detail screen when an order row in the customer detail list is tapped.
 */
package com.branomex.upifa.supplier.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.upifa.supplier.order.OrderDetailActivity;

final class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final CustomerDetailActivity activity;

    OrderItemClickListener(CustomerDetailActivity activity) {
    	this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, 
    		View view, int position, long id) {
                Intent intent;
                // The item comes from the list's own adapter, so the position covers every row,
                // header rows included.
                OrderItem orderItem = (OrderItem)parent.getItemAtPosition(position);
                // Only items of type 0 open detail. Taps on other types do nothing.
                if (orderItem.type == 0)
                {
	                intent = new Intent(activity.context, OrderDetailActivity.class);
	                intent.putExtra("OrderItem", orderItem);
	                activity.startActivity(intent);
                }
    }
}
