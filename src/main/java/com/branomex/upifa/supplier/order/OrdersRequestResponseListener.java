/*
 * Handles a requestOrders append reply and clears the requesting flag. A non-empty page is added
 * to the list of the tab that was current at request time, and that tab's page advances. Otherwise
 * the footer is set to the no-more or failure text. Whichever tab is current now is then redrawn.
 */
package com.branomex.upifa.supplier.order;

import android.view.View;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.OrderModel;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

final class OrdersRequestResponseListener extends ResponseListener {
	final OrdersActivity activity;
	private final boolean forProcessing;
	
	OrdersRequestResponseListener(OrdersActivity activity) {
		this.activity = activity;
		// Captured at construction, since requestOrders builds this listener right after setting
		// currentType.
		this.forProcessing = activity.currentType == activity.TYPE_PROCESSING;
	}
	
	@Override
	public final void response(ResultBase result) {
		OrderModel newData = (OrderModel) result;
		activity.hideWaiting();
		activity.hideErrorView();

		activity.requesting = false;

		if (newData != null && newData.errno == 0) {
			if (newData.orderItems != null && newData.orderItems.size() > 0) {
				activity.emptyView.setVisibility(View.GONE);
				// Uses the tab that was current when the request was made, so the items go to the
				// list they were requested for.
				if (forProcessing) {
					++activity.processingPage;
					activity.processingOrders.addAll(newData.orderItems);
				} else {
					++activity.completedPage;
					activity.completedOrders.addAll(newData.orderItems);
				}
				activity.showFooterMessage(R.string.listfooter_success);
			} else {

				// On the current tab, an empty page leaves any existing rows and only marks the
				// end; with no rows the empty view appears as well.
				if (activity.currentType == activity.TYPE_PROCESSING) {
					if (activity.processingOrders.size() <= 0) {
						activity.emptyView.setVisibility(View.VISIBLE);
						activity.showFooterMessage(R.string.listfooter_success);
					}
				} else if (activity.completedOrders.size() <= 0) {
					activity.emptyView.setVisibility(View.VISIBLE);
					activity.showFooterMessage(R.string.listfooter_success);
				}

				// Runs after the optional call above, so for an empty page the footer always ends
				// on the no-more text.
				activity.showFooterMessage(R.string.pull_to_refresh_footer_refresh_no_more);
			}
		} else {
			activity.showErrorView();
			activity.showFooterMessage(R.string.listfooter_success);
		}

		if (activity.currentType == activity.TYPE_PROCESSING) {
			activity.showOrders(activity.processingOrders);
		} else {
			activity.showOrders(activity.completedOrders);
		}
	}
}
