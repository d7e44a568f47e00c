/*
 * Opens GoodNewActivity when its view is clicked, starting it for a result under request code 4 so
 * GoodsManagerActivity is called back when that screen closes.
 */
package com.branomex.upifa.supplier.goods;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class AddGoodClickListener implements OnClickListener {
	
	AddGoodClickListener(GoodsManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, GoodNewActivity.class);
		activity.startActivityForResult(intent, 4);
	}
	
	final GoodsManagerActivity activity;
}
