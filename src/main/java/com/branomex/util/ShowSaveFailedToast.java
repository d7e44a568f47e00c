/*
 * Runnable that shows a toast, duration 2000, saying the picture could not be saved and to retry.
 */
package com.branomex.util;

import com.branomex.ui.widget.CustomToast;

final class ShowSaveFailedToast implements Runnable {

	final DownloadAndSaveTask task;

	ShowSaveFailedToast(DownloadAndSaveTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		CustomToast.showToast("保存图片失败，请重试", 2000);
	}
}
