/*
 * Applies a category picked in the selection dialog to the new-good form by closing the dialog,
 * storing the picked key and showing its label.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

import com.branomex.upifa.supplier.ui.widget.DialogSelection;
import com.branomex.upifa.supplier.ui.widget.DialogSelectionOnItemClickListener;

final class CategoryItemClickListener implements DialogSelectionOnItemClickListener {
	final CategoryPickClickListener outer;
	private final DialogSelection dialog;

	CategoryItemClickListener(CategoryPickClickListener outer, DialogSelection dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public final void onActionClick(View view) {

	}
	@Override
	public final void onItemClick(String name, String value) {
		dialog.dismiss();
		// The name argument becomes categoryId, which submit requires to be non-null; the value
		// argument is only displayed.
		outer.activity.categoryId = name;
		outer.activity.categoryText.setText(value);
		// Sets the label to opaque dark grey (alpha ff, RGB 222222).
		outer.activity.categoryText.setTextColor(0xff222222);
	}
}
