/*
 * Opens the detail screen for a tapped good and passes goodsType through as the mode. The values 0
 * and 1 are passed as they are, and any other value becomes 2.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.branomex.upifa.supplier.model.GoodItem;

final class GoodItemClickListener implements OnItemClickListener {
	
	GoodItemClickListener(GoodsManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		GoodItem goodItem = (GoodItem) parent.getItemAtPosition(position);
		// If the list returns no item for the position, the tap is ignored.
		if (goodItem != null) {
			if (activity.goodsType == 0) {
				activity.goToDetail(goodItem, 0);
			} else if (activity.goodsType == 1) {
				activity.goToDetail(goodItem, 1);
			} else {
				activity.goToDetail(goodItem, 2);
			}
		}
	}
	
	final GoodsManagerActivity activity;
}
