/*
 * Volley error callback for the out-of-stock request. Every VolleyError, whatever its cause, gives
 * the same srvres_error toast with a duration argument of 2000.
 */
package com.branomex.upifa.supplier.goods;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class LackGoodErrorListener implements ErrorListener {
	LackGoodErrorListener(GoodsManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		CustomToast.showToast(R.string.srvres_error, 2000);
	}
	
	final GoodsManagerActivity activity;
}
