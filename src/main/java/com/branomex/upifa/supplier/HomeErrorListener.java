/*
 * Volley error callback for the home request: shows the business-error toast and switches
 * HomeActivity to its error view.
 */
package com.branomex.upifa.supplier;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.volley.extend.ResponseError;

final class HomeErrorListener extends ResponseError {
	final HomeActivity home;

	HomeErrorListener(HomeActivity home) {
		this.home = home;
	}

	public final void onError(VolleyError error) {
		CustomToast.showToast(R.string.errmsg_businesserror);
		home.showErrorView();
	}
}
