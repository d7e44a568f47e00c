/*
 * Handles a failed about-us request by logging the Volley message, hiding the waiting indicator
 * and showing the error view in its place.
 */
package com.branomex.upifa.supplier.profile;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.branomex.util.Util;

final class AboutUsErrorListener implements ErrorListener {
	
	final AboutUSActivity activity;

	AboutUsErrorListener(AboutUSActivity activity) {
		this.activity = activity;
	}

	public final void onErrorResponse(final VolleyError error) {
		Util.LogE("AboutUSActivity", "network or server error"
				+ error.getLocalizedMessage());
		activity.hideWaiting();
		activity.showErrorView();
	}
}
