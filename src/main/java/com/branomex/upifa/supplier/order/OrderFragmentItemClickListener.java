/*
 * Opens OrderDetailActivity for the tapped order in an OrderFragment's list, passing it as the
 * OrderItem extra with request code 0 after logging an event.
 */
package com.branomex.upifa.supplier.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.upifa.supplier.util.Action;

final class OrderFragmentItemClickListener implements OnItemClickListener {
	final OrderFragment fragment;
	
	OrderFragmentItemClickListener(OrderFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getItemAtPosition gives null for rows outside the adapter's data, such as header or
		// footer rows, and those taps are ignored.
		OrderItem order = (OrderItem) parent.getItemAtPosition(position);
		if (order != null) {
			
			Action.onEvent(fragment.context, "order_action", "订单详情");
			
			Intent intent = new Intent(fragment.context,
					OrderDetailActivity.class);
			intent.putExtra("OrderItem", order);
			fragment.startActivityForResult(intent, 0);
		}
	}
}
