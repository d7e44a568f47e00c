/*
 * Fills the order detail screen from a successful detail reply: it stores the order, shows its
 * total amount, refreshes the action view, data and list, and starts location when the action is
 * complete. A null reply, a non-zero errno or a missing order item shows the error view.
 */
package com.branomex.upifa.supplier.order;

import com.android.volley.Response.Listener;
import com.branomex.upifa.supplier.model.OrderModel;
import com.branomex.util.MathUtil;

final class OrderDetailResponseListener implements Listener {
	final OrderDetailActivity activity;
	
	OrderDetailResponseListener(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onResponse(Object response) {
		OrderModel orderDetail = (OrderModel)response;
		this.activity.hideWaiting();
		// The error view is hidden first and shown again below on any failure, so a later
		// successful load clears an earlier error.
		this.activity.hideErrorView();
		if (orderDetail != null && orderDetail.errno == 0) {
			if (orderDetail.orderItem != null) {
				this.activity.orderItem = orderDetail.orderItem;
				this.activity.amountText.setText("￥" + MathUtil.getDoubleString(this.activity.orderItem.total_amount));
				this.activity.updateActionView();
				this.activity.getFinalData();
				this.activity.updateAdapter();
				// Location is started only when the server returns action "complete", whose request sends it.
				if (this.activity.orderItem.action != null && "complete".equals(this.activity.orderItem.action)) {
					this.activity.startLocation();
				}
			} else {
				this.activity.showErrorView();
			}
		} else {
			this.activity.showErrorView();
		}
	}
}
