/*
 * checkVersion starts an update check through a new UpdateManager bound to the given Context, with
 * automatic checking by default. getAppVersion reads the installed version code and name into an
 * AppInfo, or returns null if the package can't be found.
 */
package com.branomex.upifa.supplier.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.branomex.upifa.supplier.model.AppInfo;

public class UpgradeUtil {

	public static void checkVersion(Context context) {
		checkVersion(context, true);
	}

	public static void checkVersion(Context context, boolean autoCheck) {
		UpdateManager manager = new UpdateManager(context);
		manager.checkUpdate(autoCheck);
	}

	public static AppInfo getAppVersion() {
		try {
			Context context = com.branomex.util.AppContext.getContext();
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			AppInfo appInfo = new AppInfo();
			appInfo.client_version_code = packageInfo.versionCode;
			appInfo.client_version_name = packageInfo.versionName;
			return appInfo;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

}
