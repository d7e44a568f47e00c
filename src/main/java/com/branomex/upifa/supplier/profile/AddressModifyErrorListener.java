/*
 * Reports a failed address-change request by showing the generic error-response toast in the
 * middle of the screen.
 */
package com.branomex.upifa.supplier.profile;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class AddressModifyErrorListener implements ErrorListener {
	
	AddressModifyErrorListener(AddressSubmitListener that) {
		submitListener = that;
	}
	final AddressSubmitListener submitListener;

	/**
	 * The VolleyError is not inspected, so timeouts, server errors and parse failures all show the
	 * same message.
	 */
	public final void onErrorResponse(VolleyError arg0) {
		CustomToast.showToastMiddle(R.string.error_response);
	}
}
