/*
 * Volley error callback for the delivery amount update. It clears the waiting indicator and shows
 * a two-second network error toast.
 */
package com.branomex.upifa.supplier.customer;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.volley.extend.ResponseError;

final class StartLineUpdateErrorListener extends ResponseError {
	final CustomerDetailAdapter adapter;

    StartLineUpdateErrorListener(CustomerDetailAdapter adapter) {
    	this.adapter = adapter;
    }

	@Override
	public final void onError(VolleyError error) {
		adapter.activity.hideWaiting();
       	CustomToast.showToast(R.string.network_error, 2000);
	}
}
