/*
 * Reports a click on a category row to the DialogSelection's item listener as the category's id
 * and name, and does nothing when no listener is set.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

import com.branomex.upifa.supplier.model.CategoryItem;

final class CategoryItemClickListener
		implements View.OnClickListener {
	final DialogSelection selection;
	private final CategoryItem item;

	CategoryItemClickListener(DialogSelection selection, CategoryItem item) {
		this.selection = selection;
		this.item = item;
	}

	public final void onClick(View v) {
		if (selection.onItemClickListener != null) {
			selection.onItemClickListener.onItemClick(this.item.category_id, this.item.name);
		}
	}
}
