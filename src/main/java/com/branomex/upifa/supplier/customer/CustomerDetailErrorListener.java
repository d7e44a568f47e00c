/*
 * Volley error callback for the customer detail request. It does nothing, so a failed request
 * leaves the screen as it was.
 */
package com.branomex.upifa.supplier.customer;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CustomerDetailErrorListener implements Response.ErrorListener {
	final CustomerDetailActivity activity;

	CustomerDetailErrorListener(CustomerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
	}
}
