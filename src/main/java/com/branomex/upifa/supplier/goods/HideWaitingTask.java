/*
 * Posted to the UI thread by GoodUploadTask at the end of every upload run, to hide the activity's
 * waiting indicator.
 */
package com.branomex.upifa.supplier.goods;

final class HideWaitingTask implements Runnable {
	final GoodUploadTask task;
	
	HideWaitingTask(GoodUploadTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		task.activity.hideWaiting();
	}
}
