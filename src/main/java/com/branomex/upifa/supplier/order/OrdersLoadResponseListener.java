/*
 * Applies a loadOrders reply for one tab. A non-empty page replaces that tab's list and raises its
 * page counter, an empty page clears the list, and an error reply goes to showLoadError. The empty
 * view and the list are redrawn only when that tab is on screen, so the other tab's cached list
 * updates quietly.
 */
package com.branomex.upifa.supplier.order;

import android.view.View;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.OrderModel;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

final class OrdersLoadResponseListener extends ResponseListener {
	final OrdersActivity activity;
	
	private final int type;
	
	OrdersLoadResponseListener(OrdersActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public final void response(ResultBase result) {
		OrderModel newData = (OrderModel) result;
		
		activity.hideWaiting();
		activity.hideErrorView();
		
		if (newData != null && newData.errno == 0) {
			if (newData.orderItems != null && newData.orderItems.size() > 0) {
				if (type == activity.TYPE_PROCESSING) {
					activity.processingOrders.clear();
					// loadOrders set the page to 1, so after a non-empty first page the next
					// append asks for page 2.
					++activity.processingPage;
					activity.processingOrders.addAll(newData.orderItems);
				} else {
					activity.completedOrders.clear();
					++activity.completedPage;
					activity.completedOrders.addAll(newData.orderItems);
				}

				if (activity.currentType == type) {
					activity.emptyView.setVisibility(View.GONE);
				}
				
				activity.showFooterMessage(R.string.listfooter_success);
			} else {
				if (type == activity.TYPE_PROCESSING) {
					activity.processingOrders.clear();
				} else {
					activity.completedOrders.clear();
				}

				if (activity.currentType == type) {
					activity.emptyView.setVisibility(View.VISIBLE);
				}
			}

			if (activity.currentType == type) {
				if (type == activity.TYPE_PROCESSING) {
					activity.showOrders(activity.processingOrders);
				} else {
					activity.showOrders(activity.completedOrders);
				}
			}
		} else {
			activity.showLoadError(type);
		}
	}
}
