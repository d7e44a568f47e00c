package com.branomex.upifa.supplier.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.branomex.util.DensityUtil;

public class DialogMessagePush extends Dialog {
	/**
	 * When this is null, onCreate keeps the layout's default message text.
	 */
	private String message;
	private TextView messageView;
	private TextView confirmButton;
	private TextView cancelButton;
	
	public DialogMessagePush(Context context) {
		super(context, 2131165186);
	}
	
	public DialogMessagePush(Context context, int theme) {
        super(context, theme);
    }
	
	public DialogMessagePush(Context context, String message) {
		super(context, 2131165186);
		this.message = message;
	}
	
	/**
	 * Returns null before show, since views are looked up in onCreate.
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
		setContentView(2130903086);
		
		messageView = (TextView)findViewById(2131296416);
		if(message != null) {
			// Unlike the group dialog, the text is shown verbatim without a format resource.
			messageView.setText(message);
		}
		confirmButton = (TextView)findViewById(2131296417);
		// Only cancel is wired here; the confirm button is left for the caller to handle.
		cancelButton = (TextView)findViewById(2131296418);
		cancelButton.setOnClickListener(new MessagePushDismissClickListener(DialogMessagePush.this));
		// Fills the whole screen, taking the size from DensityUtil.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = DensityUtil.getScreenSize().screenWidth;
		params.height = DensityUtil.getScreenSize().screenHeight;
		getWindow().setAttributes(params);
	}

}
