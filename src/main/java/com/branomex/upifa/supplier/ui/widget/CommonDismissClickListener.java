/*
 * Dismisses the DialogCommon it holds whenever the view it is attached to is clicked.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class CommonDismissClickListener
		implements View.OnClickListener {
	CommonDismissClickListener(DialogCommon dialog) {
		this.dialog = dialog;
	}

	final DialogCommon dialog;

	public final void onClick(View v) {
		dialog.dismiss();
	}
}
