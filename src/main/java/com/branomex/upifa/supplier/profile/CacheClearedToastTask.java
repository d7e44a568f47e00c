/*
 * Shows the cache-cleared confirmation toast; CacheClearTask posts it with runOnUiThread.
 */
package com.branomex.upifa.supplier.profile;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class CacheClearedToastTask implements Runnable {
	
	final CacheClearTask task;

	CacheClearedToastTask(CacheClearTask task) {
		this.task = task;
	}

	public final void run() {
		CustomToast.showToast(R.string.text_cache_cleared, 2000);
	}
}
