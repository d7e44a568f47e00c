/*
 * Handles a failed set-password request by hiding the activity's waiting indicator, reached
 * through the click listener, and showing a two-second no-network toast for any error.
 */
package com.branomex.upifa.supplier.auth;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class SetPasswordErrorListener implements Response.ErrorListener {
	final SetPasswordClickListener parent;

	SetPasswordErrorListener(SetPasswordClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		parent.parent.hideWaiting();
		CustomToast.showToast(R.string.common_no_network, 2000);
	}
}
