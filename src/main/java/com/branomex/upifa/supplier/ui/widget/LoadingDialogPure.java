package com.branomex.upifa.supplier.ui.widget;

import android.content.Context;

/**
 * Loading dialog without text: a LoadingDialog with no message hides its text view.
 */
public class LoadingDialogPure extends LoadingDialog {

	public LoadingDialogPure(Context context) {
		super(context);
	}
}
