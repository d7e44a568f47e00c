/*
 * When a new-goods request hits a network error, the waiting indicator is hidden and the
 * activity's error view is shown in its place.
 */
package com.branomex.upifa.supplier.goods;

import com.android.volley.VolleyError;
import com.branomex.volley.extend.ResponseError;

final class NewActivityErrorHandler extends ResponseError {
	final GoodNewActivity activity;

	NewActivityErrorHandler(GoodNewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		activity.hideWaiting();
		activity.showErrorView();
	}
}
