/*
 * Shows one loading dialog held in a static field. showWaiting first hides both this dialog and
 * WaitingDialogPure's, so a new dialog replaces any dialog shown by either class. It then shows a
 * LoadingDialog that outside touches do not close and that a cancel dismisses. Errors while hiding
 * are ignored.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.content.Context;

public class WaitingDialog{
	public static LoadingDialog dialog;
	public static void hideWaiting(){
		try {
			if(WaitingDialogPure.dialog!=null){
				WaitingDialogPure.dialog.dismiss();
			}
			if (dialog != null) {
				dialog.dismiss();
			}
		}catch (Exception e){

		}
	}
	public static void showWaiting(Context context){
		showWaiting(context,null);
	}
	public static void showWaiting(Context context,String message){
		try {
			hideWaiting();
			dialog=new LoadingDialog(context,message);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setOnCancelListener(new CancelDialogListener());
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	public static void updateWaitingText(String text){
		// Needs an earlier showWaiting call, because it uses dialog directly.
		dialog.updateWaitingText(text);
	}
	public static void showWaiting(Context context,int res_id){
		showWaiting(context, context.getString(res_id));
	}
}
