/*
 * Ends a failed goods request. It clears isLoadingGoods so loadGoods can run again, and it hides
 * both indicators. A refresh (showErrorOnFail is true) shows the full error view with its action
 * button hidden. A failed later page only marks the footer, which setFooterStatus shows as
 * load-more text.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

import com.android.volley.VolleyError;
import com.branomex.upifa.supplier.R;
import com.branomex.volley.extend.ResponseError;

public class GoodsManagerActivity$GoodsErrorListener extends ResponseError {
	final GoodsManagerActivity activity;
	
	boolean showErrorOnFail = false;
	
	public GoodsManagerActivity$GoodsErrorListener(GoodsManagerActivity activity, boolean showErrorOnFail) {
		super();
		this.activity = activity;
		this.showErrorOnFail = showErrorOnFail;
	}

	@Override
	public void onError(VolleyError error) {
		activity.isLoadingGoods = false;
		activity.hideErrorView();
		activity.hideWaiting();
		
		if (showErrorOnFail) {
			activity.showErrorView();
			activity.getLoadErrorView().getActionButton().setVisibility(View.GONE);
		} else {
			activity.setFooterStatus(R.string.load_error);
		}
	}
}
