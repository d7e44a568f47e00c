/*
 * Handles the goods screen's toolbar action: goodsType 0 forwards a click to the title bar's right
 * view, any other type starts GoodsManagerActivity with Type 1 under request code 3 and finishes
 * this one.
 */
package com.branomex.upifa.supplier.goods;

import android.content.Intent;
import android.view.View;

final class GoodsToolbarClickListener implements View.OnClickListener {

	final GoodsManagerActivity$GoodsResponseListener listener;

	GoodsToolbarClickListener(GoodsManagerActivity$GoodsResponseListener goodsResponseListener) {
		listener = goodsResponseListener;
	}

	@Override
	public final void onClick(View v) {
		if (listener.activity.goodsType == 0) {
			listener.activity.getTitleManager().getTvRight().performClick();
		} else {
			Intent intent = new Intent(listener.activity.context,
					GoodsManagerActivity.class);
			intent.putExtra("Type", 1);
			listener.activity.startActivityForResult(intent, 3);
			listener.activity.finish();
		}
	}
}
