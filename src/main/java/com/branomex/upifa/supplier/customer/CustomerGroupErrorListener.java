/*
 * Volley error callback for the group list request. It hides the waiting indicator and shows the
 * activity's error view.
 */
package com.branomex.upifa.supplier.customer;

import com.android.volley.VolleyError;
import com.branomex.volley.extend.ResponseError;

final class CustomerGroupErrorListener extends ResponseError {
	final CustomerGroupActivity activity;

    CustomerGroupErrorListener(CustomerGroupActivity activity) {
    	this.activity = activity;
    }

	@Override
	public final void onError(VolleyError error) {
    	activity.hideWaiting();
    	activity.showErrorView();
	}
}
