/*
 * A full-screen dialog with a message and a single wired button. onCreate inflates dialog_new_good
 * and fills the message through the same group_created_message format string used by the group
 * dialog. It attaches a NewGoodDismissClickListener to the confirm button, then stretches the
 * window to the full screen size from DensityUtil.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;
import com.branomex.util.DensityUtil;

public class DialogNewGood extends Dialog {
	private String message;
	private TextView messageView;
	private TextView confirmButton;
	private TextView cancelButton;
	
	public DialogNewGood(Context context) {
		super(context, R.style.loadingDialogStyle);
	}
	
	public DialogNewGood(Context context, int theme) {
        super(context, theme);
    }
	
	public DialogNewGood(Context context, String message) {
		super(context, R.style.loadingDialogStyle);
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
		setContentView(R.layout.dialog_new_good);
		
		messageView = (TextView)findViewById(R.id.dialogMessage);
		if(message != null) {
			// The message is passed as a format argument, so the displayed text is the resource
			// template with the value inserted.
			messageView.setText(getContext().getResources().getString(R.string.group_created_message, message));
		}
		confirmButton = (TextView)findViewById(R.id.dialog_group_manage);
		// Unlike the other dialogs, the listener built with this dialog goes on the confirm
		// button, not on a cancel button.
		confirmButton.setOnClickListener(new NewGoodDismissClickListener(DialogNewGood.this));
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = DensityUtil.getScreenSize().screenWidth;
		params.height = DensityUtil.getScreenSize().screenHeight;
		getWindow().setAttributes(params);
	}
}
