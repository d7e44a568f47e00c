/*
 * Handles a failed customer-list request by hiding the waiting indicator and showing an error that
 * fits how much is already loaded.
 */
package com.branomex.upifa.supplier.customer;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class CustomerListErrorListener implements Response.ErrorListener {

	private final CustomersActivity activity;

	CustomerListErrorListener(CustomersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.hideWaiting();
		// loading is cleared here just as in CustomerListResponseListener, so the request no
		// longer counts as running.
		activity.loading = false;
		// page above 1 means earlier pages are on screen, so the error goes to the footer and
		// keeps them visible. On the first page the full error view is shown instead.
		if (activity.page > 1) {
			CustomToast.showToast(R.string.net_error);
			CustomersActivity.showFooterError(activity, R.string.load_error);
		} else {
			activity.showErrorView();
		}
	}

}
