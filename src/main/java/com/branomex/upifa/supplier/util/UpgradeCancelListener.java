/*
 * Runs when the upgrade prompt is cancelled. The dialog is already closing, so this only finishes
 * the hosting activity with RESULT_OK when the upgrade is forced.
 */
package com.branomex.upifa.supplier.util;

import android.app.Activity;
import android.content.DialogInterface;

final class UpgradeCancelListener implements DialogInterface.OnCancelListener
{

	UpgradeCancelListener(UpdateManager updateManager)
	{
		this.manager = updateManager;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		try
		{
			if (manager.forceUpgrade)
			{
				((Activity) manager.context).setResult(Activity.RESULT_OK);
				((Activity) manager.context).finish();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	final UpdateManager manager;
}
