/*
 * A click only hides the brand panel through GoodsManagerActivity.hideBrandPanel; no data is
 * loaded here.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;
import android.view.View.OnClickListener;

final class RefreshClickListener implements OnClickListener {
	final GoodsManagerActivity activity;
	
	RefreshClickListener(GoodsManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.hideBrandPanel();
	}
}
