/*
 * Runs when a category request fails. It marks categories for reload. Only while the first
 * category load is still pending, it also replaces the waiting indicator with the error view.
 */
package com.branomex.upifa.supplier.goods;

import com.android.volley.VolleyError;
import com.branomex.volley.extend.ResponseError;

public class GoodsManagerActivity$CategoryErrorListener extends ResponseError {
	
	final GoodsManagerActivity activity;

	public GoodsManagerActivity$CategoryErrorListener(GoodsManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		activity.needReloadCategories = true;
		
		if (activity.isFirstCategoryLoad) {
			activity.hideWaiting();
			activity.showErrorView();
		}
	}
}
