/*
 * Shows a mid-screen network-error toast for a failed request made through
 * StoreNameSubmitListener.
 */
package com.branomex.upifa.supplier.profile;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class SettingsErrorToastListener implements ErrorListener {
	final StoreNameSubmitListener host;

	SettingsErrorToastListener(StoreNameSubmitListener host) {
		this.host = host;
	}

	@Override
	public final void onErrorResponse(final VolleyError error) {
		CustomToast.showToastMiddle(R.string.network_error);
	}
}
