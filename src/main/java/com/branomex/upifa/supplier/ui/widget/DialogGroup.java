/*
 * A full-screen dialog that shows a message above a confirm button and a cancel button. onCreate
 * inflates the layout and, if a message was passed in, inserts it into the group_created_message
 * format string. It hands the cancel button to a GroupDismissClickListener built with this dialog,
 * then stretches the window to the screen size that DensityUtil reports. The confirm button gets
 * no listener here, so callers reach it through getConfirmButton after the dialog has been
 * created.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;
import com.branomex.util.DensityUtil;

/**
 * @description: 弹出点击分组时的弹窗
 */
public class DialogGroup extends Dialog {
	/**
	 * Null unless the String constructor is used; the text is never shown raw, only as the
	 * argument of the format string resource.
	 */
	private String message;
	private TextView messageView;
	private TextView confirmButton;
	private TextView cancelButton;
	
	public DialogGroup(Context context) {
		super(context, R.style.loadingDialogStyle);
	}
	
	public DialogGroup(Context context, int theme) {
        super(context, theme);
    }
	
	public DialogGroup(Context context, String message) {
		super(context, R.style.loadingDialogStyle);
		this.message = message;
	}
	
	/**
	 * All three view getters return null until onCreate has run, which happens on the first show()
	 * or create().
	 */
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
		setContentView(R.layout.dialog_group);
		
		messageView = (TextView)findViewById(R.id.dialogMessage);
		if(message != null) {
			messageView.setText(getContext().getResources().getString(R.string.group_created_message, message));
		}
		confirmButton = (TextView)findViewById(R.id.dialog_edit);
		cancelButton = (TextView)findViewById(R.id.dialog_cancle);
		cancelButton.setOnClickListener(new GroupDismissClickListener(DialogGroup.this));
		// The sizing runs after setContentView so that the window, not only the layout, spans the
		// full screen width and height.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = DensityUtil.getScreenSize().screenWidth;
		params.height = DensityUtil.getScreenSize().screenHeight;
		getWindow().setAttributes(params);
	}
}
