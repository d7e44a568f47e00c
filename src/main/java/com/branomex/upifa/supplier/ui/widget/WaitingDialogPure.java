/*
 * Works like WaitingDialog but for LoadingDialogPure. Showing first hides both static dialogs,
 * then shows a new one that ignores outside touches and that the back key dismisses through
 * KeyDismissListener. Failures are silently ignored.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.content.Context;

public class WaitingDialogPure{
	public static LoadingDialogPure dialog;

	public static void hideWaiting(){
		try {
			if(WaitingDialog.dialog!=null){
				WaitingDialog.dialog.dismiss();
			}
			if (dialog != null) {
				dialog.dismiss();
			}
		}catch (Exception e){

		}
	}
	public static void showWaiting(Context context){
		try {
			hideWaiting();
			dialog=new LoadingDialogPure(context);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setOnKeyListener(new KeyDismissListener());
			dialog.show();
		} catch (Exception e) {
		}
	}

}
