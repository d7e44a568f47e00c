/*
 * Handles the home request's result: a non-null HomeModel with errno 0 marks the page ready and is
 * passed to setData, and anything else shows the error toast and error view.
 */
package com.branomex.upifa.supplier;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.model.HomeModel;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

final class HomeResponseListener extends ResponseListener {
	final HomeActivity home;

	HomeResponseListener(HomeActivity home) {
		this.home = home;
	}

	public final void response(ResultBase result) {
		// The result is cast to HomeModel before any check.
		HomeModel m = (HomeModel) result;

		if (m != null && m.errno == 0) {
			home.pageReady = true;
			home.setData(m);
		} else {
			CustomToast.showToast(R.string.errmsg_businesserror);
			home.showErrorView();
		}
	}
}
