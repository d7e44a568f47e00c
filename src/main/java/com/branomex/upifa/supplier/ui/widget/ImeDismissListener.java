/*
 * Closes the DialogBuy whenever the CustomEditText reports an IME key event, whatever the key code
 * or event is.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.KeyEvent;

import com.branomex.ui.widget.CustomEditText;

final class ImeDismissListener
		implements CustomEditText.KeyImeChange {
	ImeDismissListener(DialogBuy dialog) {
		this.dialog = dialog;
	}

	final DialogBuy dialog;

	public final void onKeyIme(int keyCode, KeyEvent event) {
		dialog.dismiss();
	}
}
