/*
 * Downloads url to tempPath, copies it to destPath, has the media scanner index the copy, then
 * posts a saved or failed toast to the UI thread of context, which must be an Activity.
 */
package com.branomex.util;

import android.app.Activity;
import android.content.Context;

import java.io.File;

final class DownloadAndSaveTask implements Runnable {

	private final String url;
	private final String tempPath;
	private final String destPath;
	private final Context context;

	DownloadAndSaveTask(String url, String tempPath, String destPath, Context context) {
		this.url = url;
		this.tempPath = tempPath;
		this.destPath = destPath;
		this.context = context;
	}

	@Override
	public final void run() {
		try {
			boolean isOK = FileUtil.downloadNewFile(url, tempPath);

			if (isOK) {
				Util.copy(new File(tempPath), new File(destPath));
				SysUtil.scanPicture(context, destPath);
				((Activity) context).runOnUiThread(new ShowSavedPathToast(this, destPath));
			} else {
				((Activity) context).runOnUiThread(new ShowSaveFailedToast(this));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached after success, failure or a caught exception, so the shared loading flag is
		// cleared in each case.
		SysUtil.isLoading = false;
	}
}
