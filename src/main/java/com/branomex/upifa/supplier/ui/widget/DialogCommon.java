/*
 * Confirm/cancel dialog with an optional message, sized to the full screen. onCreate inflates the
 * layout, sets the message if one was given and makes the cancel button dismiss the dialog. The
 * getters return null until onCreate has run, and callers attach the confirm action themselves.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;
import com.branomex.util.DensityUtil;

public class DialogCommon extends Dialog {

	private TextView confirmButton;
	private TextView cancelButton;
	private TextView messageView;
	private String message;

	public DialogCommon(Context context) {
		super(context, R.style.myDialogTheme);
	}

	public DialogCommon(Context context, int theme) {
		super(context, theme);
	}

	public DialogCommon(Context context, String message) {
		super(context, R.style.myDialogTheme);
		this.message = message;
	}

	public TextView getCancelButton() {
		return cancelButton;
	}

	public TextView getConfirmButton() {
		return confirmButton;
	}

	public TextView getMessageView() {
		return messageView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_common);
		messageView = (TextView) findViewById(R.id.common_message);
		// Without a message, the text from the layout is kept.
		if (message != null) {
			messageView.setText(message);
		}
		confirmButton = (TextView) findViewById(R.id.common_confirm);
		cancelButton = (TextView) findViewById(R.id.common_close);
		// Only cancel gets a listener here; confirm does nothing until a caller sets one.
		cancelButton.setOnClickListener(new CommonDismissClickListener(this));

		WindowManager.LayoutParams l = getWindow().getAttributes();
		l.width = DensityUtil.getScreenSize().screenWidth;
		l.height = DensityUtil.getScreenSize().screenHeight;
		getWindow().setAttributes(l);
	}
}
