/*
 * Error callback for the splash background request; it does nothing with any failure, so no retry
 * follows and the stored splash key stays as it was.
 */
package com.branomex.upifa.supplier.util;

import com.android.volley.VolleyError;
import com.branomex.volley.extend.ResponseError;

final class SplashErrorListener extends ResponseError {

	final BackgroundManager manager;

	SplashErrorListener(BackgroundManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onError(VolleyError error) {
	}

}
