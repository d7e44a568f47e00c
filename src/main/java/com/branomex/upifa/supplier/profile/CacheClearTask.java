/*
 * Clears the image cache on the calling thread, then posts the confirmation toast to the
 * activity's UI thread through runOnUiThread.
 */
package com.branomex.upifa.supplier.profile;

import com.branomex.image.cache.ImageLoader;

final class CacheClearTask implements Runnable {
	
	final CacheClearClickListener clickListener;

	CacheClearTask(CacheClearClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public final void run() {
		ImageLoader.getInstance(clickListener.activity.settingContext).clearCache();

		clickListener.activity.runOnUiThread(new CacheClearedToastTask(this));
	}
}
