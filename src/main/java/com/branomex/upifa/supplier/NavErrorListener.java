/*
 * When a NavActivity request fails, this listener only clears the activity's loginChecked flag,
 * which NavMessageCountListener also clears on every response.
 */
package com.branomex.upifa.supplier;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class NavErrorListener implements ErrorListener {
	final NavActivity navActivity;

	NavErrorListener(final NavActivity navActivity) {
		this.navActivity = navActivity;
	}

	@Override
	public final void onErrorResponse(final VolleyError error) {
		navActivity.loginChecked = false;
	}

}
