/*
 * Reports a tapped sub-category: calls the filter view's showSelectIcon with 0 and passes the
 * sub-item at the fixed index to the activity's onCategorySelected.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

import com.branomex.upifa.supplier.model.CategoryItem;

final class SubCategoryClickListener implements View.OnClickListener {

	private final CategoryItem item;
	private final int index;
	final CategoryListAdapter adapter;

	SubCategoryClickListener(CategoryListAdapter categoryListAdapter,
			CategoryItem item, int index) {
		this.adapter = categoryListAdapter;
		this.item = item;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		adapter.activity.filterView.showSelectIcon(0);
		this.adapter.activity.onCategorySelected(item.subItems.get(index));
	}
}
