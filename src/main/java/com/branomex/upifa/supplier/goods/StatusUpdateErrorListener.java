/*
 * Handles a failed status update on the detail screen by hiding the waiting indicator and showing
 * the network connection error toast; the item's status and the highlighted status view stay
 * unchanged.
 */
package com.branomex.upifa.supplier.goods;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class StatusUpdateErrorListener implements Response.ErrorListener {

	final GoodDetailActivity activity;

	StatusUpdateErrorListener(GoodDetailActivity goodDetailActivity) {
		this.activity = goodDetailActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		this.activity.hideWaiting();
		CustomToast.showToast(R.string.net_connection_error, 2000);
	}
}
