/*
 * Dismisses the DialogGoodLack it was constructed with each time its view is clicked.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class GoodLackDismissClickListener
		implements View.OnClickListener {
	GoodLackDismissClickListener(DialogGoodLack dialog) {
		this.dialog = dialog;
	}

	final DialogGoodLack dialog;

	public final void onClick(View v) {
		dialog.dismiss();
	}
}
