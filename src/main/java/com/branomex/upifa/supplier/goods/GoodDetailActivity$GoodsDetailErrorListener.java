/*
 * Handles a failed good detail request by logging the error under the activity's request tag,
 * removing the waiting indicator and showing the error view. The error view's retry calls
 * loadGoodDetail again.
 */
package com.branomex.upifa.supplier.goods;

import com.android.volley.VolleyError;
import com.branomex.util.Util;
import com.branomex.volley.extend.ResponseError;

public class GoodDetailActivity$GoodsDetailErrorListener extends ResponseError {
	
	final GoodDetailActivity activity;

	public GoodDetailActivity$GoodsDetailErrorListener(
			GoodDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		Util.LogE(this.activity.requestTag, "network or server error"
				+ error.getLocalizedMessage());
		this.activity.hideWaiting();
		this.activity.showErrorView();
	}

}
