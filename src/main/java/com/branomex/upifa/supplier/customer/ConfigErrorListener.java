/*
 * Handles a failed config request: it hides the activity's waiting indicator and shows the generic
 * network-error toast. No result is set and the activity stays open, so the user can submit again.
 */
package com.branomex.upifa.supplier.customer;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.volley.extend.ResponseError;

final class ConfigErrorListener extends ResponseError {

	final CustomerConfigActivity activity;

	ConfigErrorListener(CustomerConfigActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		activity.hideWaiting();
		CustomToast.showToast(R.string.net_error, 2000);
	}

}
