/*
 * Volley error callback for the order summary. It clears the waiting indicator and redraws the
 * list with whatever it already holds.
 */
package com.branomex.upifa.supplier.customer;

import com.android.volley.VolleyError;
import com.branomex.volley.extend.ResponseError;

final class OrderSummaryErrorListener extends ResponseError {
	final CustomerDetailActivity activity;
	
	OrderSummaryErrorListener(CustomerDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onError(VolleyError error) {
		activity.hideWaiting();
		activity.refreshAdapter();
	}

}
