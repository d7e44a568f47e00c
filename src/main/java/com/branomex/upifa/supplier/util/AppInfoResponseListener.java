/*
 * Handles a successful version-check reply. When errno is 0 and appInfo is present, it stores
 * appInfo on the manager and compares version codes. If the installed code is below the newest
 * one, it shows the upgrade prompt, first marking the upgrade as forced when the force flag is
 * set. Otherwise it toasts the up-to-date message, but only for checks that were not automatic.
 */
package com.branomex.upifa.supplier.util;

import com.android.volley.Response;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.model.AppInfo;
import com.branomex.upifa.supplier.model.AppInfoModel;

final class AppInfoResponseListener implements Response.Listener
{

	AppInfoResponseListener(UpdateManager updateManager)
	{
		this.manager = updateManager;
	}

	@Override
	public final void onResponse(Object obj)
	{
		AppInfoModel response = (AppInfoModel) obj;
		if (response != null && response.errno == 0
				&& response.appInfo != null)
		{
			manager.appInfo = response.appInfo;
			boolean needUpdate = manager.appInfo.client_version_code < manager.appInfo.newest_client_version_code;
			if (needUpdate)
			{
				if (manager.appInfo.force_update == AppInfo.IS_FORCE_UPDATE)
					UpdateManager.enableForceUpgrade(manager);
				manager.showUpgrade(manager.appInfo.app_url,
						manager.forceUpgrade);
			}
			else if (!manager.autoCheck)
				CustomToast
						.showToastMiddle(
								com.branomex.upifa.supplier.R.string.text_is_latest,
								2000);
		}
	}

	final UpdateManager manager;
}
