/*
 * Runnable that shows a toast, duration 2000, saying the picture was saved, with savedPath
 * appended to the message.
 */
package com.branomex.util;

import com.branomex.ui.widget.CustomToast;

final class ShowSavedPathToast implements Runnable {

	final DownloadAndSaveTask task;
	private final String savedPath;

	ShowSavedPathToast(DownloadAndSaveTask task, String savedPath) {
		this.task = task;
		this.savedPath = savedPath;
	}

	@Override
	public final void run() {
		CustomToast.showToast("图片已保存于 " + savedPath, 2000);
	}
}
