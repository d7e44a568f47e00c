/*
 * Posted to the UI thread after ImageDownloadTask writes the file, handing the listener the full
 * path of that file.
 */
package com.branomex.image.cache;

import java.io.File;

final class DownloadedNotifier implements Runnable {
	
	final ImageDownloadTask task;
	  
	  private final ImageLoader.OnImageDownloadedListener listener;
	  
	  private final File file;

	  DownloadedNotifier(ImageDownloadTask task,ImageLoader.OnImageDownloadedListener listener,File file){
		  this.task=task;
		  this.listener=listener;
		  this.file=file;
	  }
  
  @Override 
  public final void run() {
    listener.onDownloaded(file.getPath());
  }
}
