/*
 * Handles a failed group price request from GoodsListAdapter by clearing the activity's waiting
 * indicator and showing the network connection error toast with duration 2000.
 */
package com.branomex.upifa.supplier.goods;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class GroupPriceErrorListener implements Response.ErrorListener {

	final GoodsListAdapter adapter;

	GroupPriceErrorListener(GoodsListAdapter goodsListAdapter) {
		adapter = goodsListAdapter;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		adapter.activity.hideWaiting();
		CustomToast.showToast(R.string.net_connection_error, 2000);
	}
}
