/*
 * Downloads one url into a given cache file on its own thread, started by
 * ImageLoader.downloadImage with a listener. It then posts DownloadedNotifier or
 * DownloadFailedNotifier to the activity's UI thread. The loader's context must be an Activity,
 * since both outcomes cast it.
 */
package com.branomex.image.cache;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ImageDownloadTask implements Runnable {
	
  final ImageLoader loader;
  
  private final String url;
  
  private final File file;
  
  private final ImageLoader.OnImageDownloadedListener listener;

  ImageDownloadTask(ImageLoader loader,String url,File file, ImageLoader.OnImageDownloadedListener listener) {
    this.loader = loader;
    this.url = url;
    this.file = file;
    this.listener = listener;
  }

  @Override 
  public final void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url)
					.openConnection();
			// The 30 s connect and read timeouts bound how long this thread can stall on the
			// network.
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setInstanceFollowRedirects(true);
			InputStream is = conn.getInputStream();
			// Writes to the cache file chosen by the caller; a failed transfer deletes it again.
			OutputStream os = new FileOutputStream(file);
			ImageLoader.CopyStream(is, os);
			os.close();
			// If the context is null or the activity is finishing, no callback is posted and the
			// listener is never told.
			if (loader.context != null
					&& !((Activity) loader.context).isFinishing()) {
				((Activity) loader.context).runOnUiThread(new DownloadedNotifier(
						this,listener,file));
			}
		} catch (Exception ex) {
			// Any failure ends here, including the RuntimeException that CopyStream throws on a
			// broken transfer.
			if (file != null) {
				file.delete();
			}
			if (loader.context != null && !((Activity) loader.context).isFinishing()) {
				((Activity) loader.context).runOnUiThread(new DownloadFailedNotifier(this,listener));
			}
		}
	}
}
