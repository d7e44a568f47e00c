/*
 * Reports a click on a numeric option to the DialogSelection's item listener, passing the value's
 * string form, such as "2.5", as both id and name.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class DoubleItemClickListener
		implements View.OnClickListener {
	final DialogSelection selection;
	private final Double value;

	DoubleItemClickListener(DialogSelection selection, Double value) {
		this.selection = selection;
		this.value = value;
	}

	public final void onClick(View v) {
		if (selection.onItemClickListener != null) {
			selection.onItemClickListener.onItemClick(String.valueOf(this.value), String.valueOf(this.value));
		}
	}
}
