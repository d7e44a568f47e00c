/*
 * Applies a finished background load on the UI thread. A listener receives the bitmap or the
 * failure; without one, the bitmap is set on the view. The reuse check is repeated here because
 * the view may have been rebound after the task posted this.
 */
package com.branomex.image.cache;

import android.graphics.Bitmap;

final class DisplayResultRunnable implements Runnable {
	
	final ImageLoader loader;
	
	Bitmap bitmap;
	
	ImageLoader.PhotoToLoad photo;
	
	public DisplayResultRunnable(ImageLoader loader,Bitmap bitmap,ImageLoader.PhotoToLoad photo){
		this.loader=loader;
		this.bitmap=bitmap;
		this.photo=photo;
	}

	@Override 
	public final void run() {
		if (!loader.isViewReused(photo)) {
			// Without a listener, a null bitmap leaves the view as it was.
			if (bitmap != null) {
				if (photo.listener != null) {
					photo.listener.onLoadingComplete(photo.imageView, bitmap,photo.imageInfo.cacheDir);
				} else {
					photo.imageView.setImageBitmap(bitmap);
				}
				// Only a PhotoToLoad built with a bg view gets recoloured; null skips it.
				if (photo.bg != null) {
					photo.bg.setBackgroundColor(loader.backgroundColor);
				}
			} else if (photo.listener != null) {
				photo.listener.onLoadingFailed(photo.imageView, photo.imageInfo.cacheDir);
			}
		}
	}
}
