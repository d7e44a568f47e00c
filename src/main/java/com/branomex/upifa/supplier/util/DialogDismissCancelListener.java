/*
 * Runs when the download dialog is cancelled. It sets the manager's cancel flag, which ends the
 * ApkDownloadTask loop after its current chunk. In forced mode it also finishes the hosting
 * activity with RESULT_OK.
 */
package com.branomex.upifa.supplier.util;

import android.app.Activity;
import android.content.DialogInterface;

final class DialogDismissCancelListener implements DialogInterface.OnCancelListener{

	DialogDismissCancelListener(UpdateManager updateManager) {
		this.manager = updateManager;
	}

	@Override
	public void onCancel(DialogInterface dialog){
		try{
			UpdateManager.markDownloadCancelled(manager);
			if (manager.forceUpgrade){
				((Activity)manager.context).setResult(Activity.RESULT_OK);
				((Activity)manager.context).finish();
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	final UpdateManager manager;
}
