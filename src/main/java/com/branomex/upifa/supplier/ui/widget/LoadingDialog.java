/*
 * A loading dialog with an optional text line. onCreate hides the text view when no message was
 * given and shows it with the message otherwise. updateWaitingText replaces the text later.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;

/**
 * @description: 加载弹窗
 */
public class LoadingDialog extends Dialog {
	boolean dismissed = false;
	String message;
	TextView messageView;

	public LoadingDialog(Context context) {
		super(context, R.style.loadingDialogStyle);
	}
	
	public LoadingDialog(Context context, boolean CancellableOnTouchOutside) {
		super(context, R.style.loadingDialogStyle);
	}
	
	public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }
	
	public LoadingDialog(Context context, String message) {
		super(context, R.style.loadingDialogStyle);
		this.message = message;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_dialog);
		
		messageView = (TextView)findViewById(R.id.upload_photo_tip);	
		// A null message hides the line entirely, rather than showing the layout's placeholder
		// text.
		if(message == null) {
			messageView.setVisibility(View.GONE);
		} else {
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(message);
		}
	}
	
	 /**
	  * Does nothing before onCreate, since messageView is still null. It does not change
	  * visibility, so if the dialog started without a message the new text stays hidden.
	  */
	 public void updateWaitingText(String content){
		 if(messageView!=null){
			 messageView.setText(content);
			 messageView.invalidate();
		 }	    
	 }
}
