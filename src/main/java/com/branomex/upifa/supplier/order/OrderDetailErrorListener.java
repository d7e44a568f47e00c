/*
 * When the order detail request fails, hides the waiting indicator and shows the activity's error
 * view.
 */
package com.branomex.upifa.supplier.order;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class OrderDetailErrorListener implements ErrorListener {
	final OrderDetailActivity activity;
	
	OrderDetailErrorListener(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		this.activity.hideWaiting();
		this.activity.showErrorView();
	}
}
