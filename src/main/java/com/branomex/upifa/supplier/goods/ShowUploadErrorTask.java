/*
 * Posted to the UI thread by GoodUploadTask when the upload returns any status other than HTTP
 * 200, and shows the srvres_error toast.
 */
package com.branomex.upifa.supplier.goods;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class ShowUploadErrorTask implements Runnable {
	final GoodUploadTask task;
	
	ShowUploadErrorTask(GoodUploadTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		CustomToast.showToast(R.string.srvres_error);
	}
}
