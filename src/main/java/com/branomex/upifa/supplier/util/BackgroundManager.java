/*
 * Starts the splash background fetch: downloadBackground sends the screen width to the server, the
 * response listener compares the returned key with the stored one and calls download, which
 * fetches on a new thread.
 */
package com.branomex.upifa.supplier.util;

import com.branomex.upifa.supplier.dal.CommonHelper;
import com.branomex.util.DensityUtil;

/**
 * @ClassName: BackgroundManager
 * @Description: 动态改变背景的管理类
 */
public class BackgroundManager {

	IBackgroundChange callback = null;

	public BackgroundManager(IBackgroundChange callback) {
		this.callback = callback;
	}

	protected void download(String url) {
		Thread thread = new Thread(new BackgroundDownloadTask(this, url));
		thread.start();
	}

	public void downloadBackground() {
		String queryStr = "os=android&dimension=" + DensityUtil.getScreenSize().screenWidth;
		CommonHelper.getSplashBackground(queryStr, new SplashResponseListener(this), new SplashErrorListener(this));
	}
}
