/*
 * A click only hides the category panel through GoodsManagerActivity.hideCategoryPanel; nothing is
 * fetched here.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;
import android.view.View.OnClickListener;

final class ReloadClickListener implements OnClickListener {
	final GoodsManagerActivity activity;
	
	ReloadClickListener(GoodsManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.hideCategoryPanel();
	}
}
