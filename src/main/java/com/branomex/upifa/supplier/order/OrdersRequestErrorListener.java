/*
 * Handles a failed requestOrders append. It clears the requesting flag so later requests can run.
 * If the current tab has cached rows it keeps them and shows a toast; if it has none it shows the
 * error view. It then redraws that tab and sets the footer.
 */
package com.branomex.upifa.supplier.order;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class OrdersRequestErrorListener implements ErrorListener {
	final OrdersActivity activity;
	
	OrdersRequestErrorListener(OrdersActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		activity.hideWaiting();

		activity.requesting = false;

		if (activity.currentType == activity.TYPE_PROCESSING) {
			if (activity.processingOrders.size() > 0) {
				CustomToast.showToast(R.string.prompt_network_invalid, 2000);
			} else {
				activity.showErrorView();
			}
			
			activity.showOrders(activity.processingOrders);
		} else {
			if (activity.completedOrders.size() > 0) {
				CustomToast.showToast(R.string.prompt_network_invalid, 2000);
			} else {
				activity.showErrorView();
			}
			activity.showOrders(activity.completedOrders);
		}
		
		// listfooter_success maps to the refresh-failed text in showFooterMessage.
		activity.showFooterMessage(R.string.listfooter_success);
	}
}
