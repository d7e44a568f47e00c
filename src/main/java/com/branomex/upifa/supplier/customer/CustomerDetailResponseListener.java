/*
 * Volley success callback for the customer detail request. It replaces the activity's customer and
 * redraws the list only for a non-null model with errno 0 and a customer present.
 */
package com.branomex.upifa.supplier.customer;

import com.android.volley.Response;
import com.branomex.upifa.supplier.model.CustomerModel;

final class CustomerDetailResponseListener implements Response.Listener {
	final CustomerDetailActivity activity;

	CustomerDetailResponseListener(CustomerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(Object obj) {
		CustomerModel model = (CustomerModel)obj;
		// Any other response is ignored without message, so the customer already shown stays.
		if (model != null && model.errno == 0 && model.customer != null)
		{
			activity.customerItem = model.customer;
			activity.refreshAdapter();
		}
	}
}
