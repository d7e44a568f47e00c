/*
 * Opens OrderDetailActivity for a tapped order row, passing the OrderItem extra and request code
 * 0, which OrdersActivity.onActivityResult checks before fetching that order again.
 */
package com.branomex.upifa.supplier.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.upifa.supplier.util.Action;

final class OrdersItemClickListener implements OnItemClickListener {
	final OrdersActivity activity;

	OrdersItemClickListener(OrdersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Null, for example from the footer row added by showOrders, means no order was tapped,
		// and nothing happens.
		OrderItem order = (OrderItem) parent.getItemAtPosition(position);

		if (order != null) {

			Action.onEvent(activity.context, "order_action", "订单详情");

			Intent intent = new Intent(activity.context,
					OrderDetailActivity.class);
			intent.putExtra("OrderItem", order);
			activity.startActivityForResult(intent, 0);
		}
	}
}
