/*
 * Dismisses the DialogMessagePush passed to its constructor when the view it listens on is
 * clicked.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class MessagePushDismissClickListener
		implements View.OnClickListener {
	MessagePushDismissClickListener(DialogMessagePush dialog) {
		this.dialog = dialog;
	}

	final DialogMessagePush dialog;

	public final void onClick(View v) {
		dialog.dismiss();
	}
}
