/*
 * A full-screen dialog with a tip text, a confirm button and a cancel button. onCreate inflates
 * dialog_message_push and shows any constructor message verbatim. It gives the cancel button a
 * MessagePushDismissClickListener built with this dialog and sizes the window to the screen
 * dimensions from DensityUtil. Callers attach behaviour to the confirm button through
 * getConfirmButton once the dialog has been created.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;
import com.branomex.util.DensityUtil;

public class DialogMessagePush extends Dialog {
	/**
	 * Set only by the String constructor; when null, the tip view keeps whatever text the layout
	 * defines.
	 */
	private String message;
	private TextView messageView;
	private TextView confirmButton;
	private TextView cancelButton;
	
	public DialogMessagePush(Context context) {
		super(context, R.style.loadingDialogStyle);
	}
	
	public DialogMessagePush(Context context, int theme) {
        super(context, theme);
    }
	
	public DialogMessagePush(Context context, String message) {
		super(context, R.style.loadingDialogStyle);
		this.message = message;
	}
	
	/**
	 * The cancel button has no getter because it is wired inside onCreate. Both getters return
	 * null before onCreate.
	 */
	public TextView getConfirmButton() {
		return confirmButton;
	}
	
	public TextView getMessageView() {
		return messageView;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_message_push);
		
		messageView = (TextView)findViewById(R.id.dialog_msg_push_tip);
		if(message != null) {
			messageView.setText(message);
		}
		confirmButton = (TextView)findViewById(R.id.dialog_msg_push_confirm);
		cancelButton = (TextView)findViewById(R.id.dialog_msg_push_cancel);
		cancelButton.setOnClickListener(new MessagePushDismissClickListener(DialogMessagePush.this));
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = DensityUtil.getScreenSize().screenWidth;
		params.height = DensityUtil.getScreenSize().screenHeight;
		getWindow().setAttributes(params);
	}

}
