/*
 * Error callback for the category request: onError does nothing, so a failed load leaves the
 * category list as it was.
 */
package com.branomex.upifa.supplier.goods;

import com.android.volley.VolleyError;
import com.branomex.volley.extend.ResponseError;

final class ResponseErrorIgnorer extends ResponseError{
	final GoodNewActivity activity;
	ResponseErrorIgnorer(GoodNewActivity goodNewActivity) {
		this.activity = goodNewActivity;
	}
	@Override
	public final void onError(VolleyError error) {
	}
}
