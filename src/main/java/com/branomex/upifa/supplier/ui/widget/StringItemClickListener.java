/*
 * Reports a click on a text option to the DialogSelection's item listener, passing the same string
 * as both id and name; a null text arrives as "null".
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class StringItemClickListener
		implements View.OnClickListener {
	private final String text;
	final DialogSelection selection;

	StringItemClickListener(DialogSelection selection, String text) {
		this.selection = selection;
		this.text = text;
	}

	public final void onClick(View v) {
		if (selection.onItemClickListener != null) {
			selection.onItemClickListener.onItemClick(String.valueOf(this.text), String.valueOf(this.text));
		}
	}
}
