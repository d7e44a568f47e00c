/*
 * Cancel button on the upgrade prompt. It dismisses the prompt and, only when the upgrade is
 * forced, finishes the hosting activity with RESULT_OK. Declining a forced upgrade therefore
 * closes the screen, while declining an optional one leaves it running.
 */
package com.branomex.upifa.supplier.util;

import android.app.Activity;
import android.view.View;

import com.branomex.upgrade.DialogUpgrade;

final class UpgradeCancelClickListener implements android.view.View.OnClickListener
{

	UpgradeCancelClickListener(UpdateManager updateManager, DialogUpgrade upgradeDialog)
	{
		this.manager = updateManager;
		this.upgradeDialog = upgradeDialog;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			upgradeDialog.dismiss();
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
	private final DialogUpgrade upgradeDialog;
}
