/*
 * When a detail-screen request fails, the waiting indicator is dismissed and the loading-failure
 * toast is shown for 2000 ms.
 */
package com.branomex.upifa.supplier.goods;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class GoodDetailErrorListener implements Response.ErrorListener {
	final GoodDetailActivity activity;

	GoodDetailErrorListener(GoodDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		// The indicator is hidden first so it does not stay on screen behind the error message.
		activity.hideWaiting();
		CustomToast.showToast(R.string.loading_data_fail, 2000);
	}
}
