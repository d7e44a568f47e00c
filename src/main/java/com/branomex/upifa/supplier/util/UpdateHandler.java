/*
 * Applies download events on the thread whose Looper it was created on. Message 1 copies the
 * manager's downloadProgress into the progress bar. Message 2 finishes the activity with RESULT_OK
 * and then installs the package, and message 3 toasts the failure and finishes the activity. Other
 * codes are ignored, and any exception is logged.
 */
package com.branomex.upifa.supplier.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.branomex.ui.widget.CustomToast;

final class UpdateHandler extends Handler
{

	UpdateHandler(UpdateManager updateManager)
	{
		super();
		this.manager = updateManager;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		try
		{
			switch (msg.what)
			{
			case 1:
				manager.progressBar.setProgress(manager.downloadProgress);
				break;
			case 2:
				if (manager.context != null)
				{
					((Activity) manager.context).setResult(Activity.RESULT_OK);
					((Activity) manager.context).finish();
				}
				UpdateManager.installApk(manager);
				break;
			case 3:
				CustomToast
						.showToast(
								com.branomex.upifa.supplier.R.string.text_get_update_fail,
								2000);

				if (manager.context != null)
				{
					((Activity) manager.context).setResult(Activity.RESULT_OK);
					((Activity) manager.context).finish();
				}
				break;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	final UpdateManager manager;
}
