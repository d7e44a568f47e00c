/*
 * Closes the DialogNewGood passed at construction each time the view it listens on is clicked.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class NewGoodDismissClickListener
		implements View.OnClickListener {
	NewGoodDismissClickListener(DialogNewGood dialog) {
		this.dialog = dialog;
	}

	final DialogNewGood dialog;

	public final void onClick(View v) {
		dialog.dismiss();
	}
}
