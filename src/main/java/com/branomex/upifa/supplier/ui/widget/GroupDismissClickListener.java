/*
 * Closes the DialogGroup held in its field whenever the attached view is clicked.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class GroupDismissClickListener
		implements View.OnClickListener {
	final DialogGroup dialog;

	GroupDismissClickListener(DialogGroup dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		dialog.dismiss();
	}
}
