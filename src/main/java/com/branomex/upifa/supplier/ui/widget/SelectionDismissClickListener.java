/*
 * Closes the DialogSelection it was created for whenever its view is clicked, without notifying
 * any listener.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class SelectionDismissClickListener
		implements View.OnClickListener {
	final DialogSelection selection;

	SelectionDismissClickListener(DialogSelection selection) {
		this.selection = selection;
	}

	public final void onClick(View v) {
		selection.dismiss();
	}
}
