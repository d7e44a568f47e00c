/*
 * Dismisses the DialogCommonReverse given to its constructor when the view it listens on is
 * clicked.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class ReverseDismissClickListener
		implements View.OnClickListener {
	ReverseDismissClickListener(DialogCommonReverse dialog) {
		this.dialog = dialog;
	}

	final DialogCommonReverse dialog;

	public final void onClick(View v) {
		dialog.dismiss();
	}
}
