/*
 * Volley error callback passed to User.registerPush; it takes no action when push registration
 * fails.
 */
package com.branomex.upifa.supplier.receiver;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RegisterErrorListener implements Response.ErrorListener {

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
