/*
 * Posted to the UI thread when ImageDownloadTask fails, telling the listener with a null path.
 */
package com.branomex.image.cache;

final class DownloadFailedNotifier implements Runnable {
	
  final ImageDownloadTask task;
  
  private final ImageLoader.OnImageDownloadedListener listener;

  DownloadFailedNotifier(ImageDownloadTask task,ImageLoader.OnImageDownloadedListener listener){
	  this.task=task;
	  this.listener=listener;
  }
  
  @Override public final void run() {
	    listener.onDownloaded(null);
  }
}
