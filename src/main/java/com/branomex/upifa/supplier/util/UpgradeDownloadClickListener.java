/*
 * Confirm button on the upgrade prompt. It dismisses the prompt, then opens the download dialog in
 * forced mode or toasts that the download runs in the background otherwise. After that it starts
 * the download thread.
 */
package com.branomex.upifa.supplier.util;

import android.view.View;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upgrade.DialogUpgrade;

/**
 * 点击升级的事件监听
 */
final class UpgradeDownloadClickListener implements
		android.view.View.OnClickListener
{

	UpgradeDownloadClickListener(UpdateManager updateManager,
			DialogUpgrade dialogUpgrade)
	{
		this.manager = updateManager;
		this.upgradeDialog = dialogUpgrade;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			upgradeDialog.dismiss();
			// Forced mode needs the download dialog, because ApkDownloadTask sends progress
			// messages only in that mode.
			if (manager.forceUpgrade)
				manager.showDownload();
			else
				CustomToast.showToast(
						com.branomex.upifa.supplier.R.string.update_in_download,
						2000);
			UpdateManager.startDownloadThread(manager);
		}
		catch (Exception e)
		{

		}
	}

	final UpdateManager manager;
	private final DialogUpgrade upgradeDialog;
}
