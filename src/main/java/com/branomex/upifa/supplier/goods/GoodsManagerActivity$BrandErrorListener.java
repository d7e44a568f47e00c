/*
 * Runs when a brand request fails and marks the brand list for reload, so a later loadData call
 * sends the brand request again.
 */
package com.branomex.upifa.supplier.goods;

import com.android.volley.VolleyError;
import com.branomex.volley.extend.ResponseError;

public class GoodsManagerActivity$BrandErrorListener extends ResponseError {
	final GoodsManagerActivity activity;

	public GoodsManagerActivity$BrandErrorListener(GoodsManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		activity.needReloadBrands = true;
	}
}
