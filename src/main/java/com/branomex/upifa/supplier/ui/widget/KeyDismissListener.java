package com.branomex.upifa.supplier.ui.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The back key dismisses the dialog. All other keys are left unhandled.
 */
final class KeyDismissListener
		implements DialogInterface.OnKeyListener {
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Back key dismisses the dialog and consumes the event
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			return true;
		}

		return false;
	}
}
