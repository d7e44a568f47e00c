/*
 * Opens another GoodsManagerActivity with extra Type set to 1, for a result under request code 3,
 * so the calling screen is called back when it closes.
 */
package com.branomex.upifa.supplier.goods;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class OpenManagerClickListener implements OnClickListener {
	
	OpenManagerClickListener(GoodsManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, GoodsManagerActivity.class);
		intent.putExtra("Type", 1);
		activity.startActivityForResult(intent, 3);
	}
	
	final GoodsManagerActivity activity;
}
