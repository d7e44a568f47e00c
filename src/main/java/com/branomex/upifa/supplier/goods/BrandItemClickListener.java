/*
 * Returns a chosen brand to the calling screen: a click puts one entry of a brand's list into the
 * result intent with RESULT_OK and closes the adapter's activity.
 */
package com.branomex.upifa.supplier.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.branomex.upifa.supplier.model.BrandItem;

final class BrandItemClickListener implements View.OnClickListener {

	private final BrandItem brandItem;
	private final int index;
	final BrandListAdapter adapter;

	BrandItemClickListener(BrandListAdapter brandListAdapter,
			BrandItem brandItem, int index) {
		adapter = brandListAdapter;
		this.brandItem = brandItem;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		// The index is fixed at construction but read only now, so it must still lie inside
		// brandItems when the user clicks.
		intent.putExtra("BrandItem", brandItem.brandItems.get(index));
		adapter.activity.setResult(Activity.RESULT_OK, intent);
		adapter.activity.finish();
	}
}
