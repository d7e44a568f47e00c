/*
 * Opens a category selection dialog on the new-good screen, filled with the activity's categories
 * and its current categoryId, and hands any pick to CategoryItemClickListener.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

import com.branomex.upifa.supplier.ui.widget.DialogSelection;

final class CategoryPickClickListener implements View.OnClickListener {
	final GoodNewActivity activity;

	CategoryPickClickListener( GoodNewActivity goodNewActivity) {
		this.activity = goodNewActivity;
	}

	@Override
	public final void onClick(View v) {
		final DialogSelection selectDialog = new DialogSelection(activity.context, "选择分类");
		selectDialog.show();
		selectDialog.setCategoryData(activity.categories,activity.categoryId);
		// The item listener gets the dialog so it can dismiss it after a pick.
		selectDialog.setOnItemClickListener(new CategoryItemClickListener(this, selectDialog));
	}
}
