/*
 * Forwards a click on the selection dialog's action view to onActionClick of its item listener, if
 * one is set.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class SelectionActionClickListener
		implements View.OnClickListener {
	final DialogSelection selection;

	SelectionActionClickListener(DialogSelection selection) {
		this.selection = selection;
	}

	public final void onClick(View v) {
		if (selection.onItemClickListener != null) {
			selection.onItemClickListener.onActionClick(v);
		}
	}
}
