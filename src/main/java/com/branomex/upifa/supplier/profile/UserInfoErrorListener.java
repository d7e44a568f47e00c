/*
 * Handles a failed user-info request with a network-error toast; the profile keeps the cached
 * values shown in onCreate, and the store rows get no click handlers.
 */
package com.branomex.upifa.supplier.profile;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class UserInfoErrorListener implements ErrorListener {
	
	final UserProfileActivity activity;

	UserInfoErrorListener(UserProfileActivity activity) {
		this.activity = activity;
	}

	public final void onErrorResponse(final VolleyError error) {
		CustomToast.showToast(R.string.network_error, 2000);
	}
}
