/*
 * Handles a failed loadOrders reload for one tab: it hides the waiting indicator and has
 * showLoadError empty that tab's list. The error view appears only when that tab is on screen, and
 * the requesting flag is left alone.
 */
package com.branomex.upifa.supplier.order;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class OrdersLoadErrorListener implements ErrorListener {
	final OrdersActivity activity;
	
	private final int type;
	
	OrdersLoadErrorListener(OrdersActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		activity.hideWaiting();

		if (activity.currentType == type) {
			activity.showErrorView();
		}

		activity.showLoadError(type);
	}
}
