/*
 * Handles a click on one brand cell in a GoodsBrandAdapter row. It reports the brand at slot index
 * of the row's BrandItem to GoodsManagerActivity.onBrandSelected.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;
import android.view.View.OnClickListener;

import com.branomex.upifa.supplier.model.BrandItem;

final class BrandClickListener implements OnClickListener {
	final GoodsBrandAdapter adapter;
	private final BrandItem item;
	private final int index;
	
	BrandClickListener(GoodsBrandAdapter adapter, BrandItem item, int index) {
		this.adapter = adapter;
		this.item = item;
		this.index = index;
	}
	
	@Override
	public void onClick(View v) {
		// index is the cell slot within the row, 0 to 3, and not the list position.
		adapter.activity.onBrandSelected(item.brandItems.get(index));
	}
}
