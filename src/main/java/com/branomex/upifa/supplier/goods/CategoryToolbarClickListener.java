/*
 * Handles the category screen's toolbar action: when goodsType is 0 it clicks the title bar's
 * right view, otherwise it starts GoodsManagerActivity with Type 1 under request code 3 and
 * finishes the current one.
 */
package com.branomex.upifa.supplier.goods;

import android.content.Intent;
import android.view.View;

final class CategoryToolbarClickListener implements View.OnClickListener {

	final GoodsManagerActivity$CategoryResponseListener listener;

	CategoryToolbarClickListener(
			GoodsManagerActivity$CategoryResponseListener categoryResponseListener) {
		this.listener = categoryResponseListener;
	}

	@Override
	public final void onClick(View v) {
		if (listener.activity.goodsType == 0) {
			// performClick runs whatever listener the right title view has, so this branch does
			// exactly what tapping that view does.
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
