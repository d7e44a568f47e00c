/*
 * Closes the DialogBuy it was built with whenever its view is clicked.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class BuyDismissClickListener
		implements View.OnClickListener {
	final DialogBuy dialog;

	BuyDismissClickListener(DialogBuy dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		dialog.dismiss();
	}
}
