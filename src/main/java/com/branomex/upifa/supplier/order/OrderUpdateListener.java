/*
 * Applies a refreshed order from the server to the orders screen. It finds the order with the same
 * number in the list for the current tab, replaces it at the same index, and redraws that list. A
 * null reply or a non-zero errno shows the operation-failed toast.
 */
package com.branomex.upifa.supplier.order;

import com.android.volley.Response.Listener;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.upifa.supplier.model.OrderModel;

final class OrderUpdateListener implements Listener {
	final OrdersActivity activity;
	private final String orderNo;
	
	OrderUpdateListener(OrdersActivity activity, String orderNo) {
		super();
		this.activity = activity;
		this.orderNo = orderNo;
	}

	@Override
	public final void onResponse(Object response) {
		OrderModel model = (OrderModel)response;
		if (model != null && model.errno == 0) {
			if (activity.currentType == activity.TYPE_PROCESSING) {
				int i=0;
				for(OrderItem o : activity.processingOrders) {
					// The loop breaks right after the replacement, so the list is never changed
					// while the for-each iterator is still in use, which would throw
					// ConcurrentModificationException.
					if (orderNo.equals(o.order_no)) {
						activity.processingOrders.remove(i);
						activity.processingOrders.add(i, model.orderItem);
						break;
					}
					i++;
				}
				activity.showOrders(activity.processingOrders);
			} else {
				int i=0;
				for(OrderItem o : activity.completedOrders) {
					if (orderNo.equals(o.order_no)) {
						activity.completedOrders.remove(i);
						activity.completedOrders.add(i, model.orderItem);
						break;
					}
					i++;
				}
				activity.showOrders(activity.completedOrders);
			}
		} else {
			CustomToast.showToast(R.string.errmsg_operfail, 2000);
		}
	}
}
