/*
 * Click handler that dismisses the download dialog and sets the cancel flag that ends the
 * ApkDownloadTask loop. In forced mode it finishes the hosting activity with RESULT_OK; if the
 * cast fails, the exception is caught and logged.
 */
package com.branomex.upifa.supplier.util;

import android.app.Activity;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener{

	DialogDismissClickListener(UpdateManager updateManager) {
		this.manager = updateManager;
	}
	@Override
	public void onClick(View view)
	{
		try{
			manager.downloadDialog.dismiss();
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
