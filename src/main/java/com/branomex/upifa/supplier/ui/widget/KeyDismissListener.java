package com.branomex.upifa.supplier.ui.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key 4 is the back key. All other keys are left unhandled.
 */
final class KeyDismissListener
		implements DialogInterface.OnKeyListener {
	public final boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent) {
		boolean bool = false;

		// Back key dismisses the dialog and consumes the event
		if (paramInt == 4) {
			paramDialogInterface.dismiss();
			bool = true;
		}

		return bool;
	}
}
