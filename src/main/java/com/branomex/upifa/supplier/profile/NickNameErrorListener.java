/*
 * Shows the generic error-response toast when the contact update fails at the network or server
 * level. The error itself is ignored.
 */
package com.branomex.upifa.supplier.profile;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class NickNameErrorListener implements ErrorListener {
	
	NickNameErrorListener(NickNameSubmitListener that) {
		submitListener = that;	
	}
	final NickNameSubmitListener submitListener;

	public final void onErrorResponse(VolleyError arg0) {
		CustomToast.showToastMiddle(R.string.error_response);
	}
}
