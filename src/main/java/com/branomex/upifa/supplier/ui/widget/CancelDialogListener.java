/*
 * On cancel, dismisses the dialog and writes a log line; any exception along the way is printed
 * and swallowed.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.content.DialogInterface;

import com.branomex.util.Util;

final class CancelDialogListener
		implements DialogInterface.OnCancelListener {
	public final void onCancel(DialogInterface dialog) {
		try {
			dialog.dismiss();
			Util.LogE("CancelDialog","CancelDialog");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
