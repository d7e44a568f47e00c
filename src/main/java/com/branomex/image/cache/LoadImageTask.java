/*
 * Runs on the loader's thread pool: loads one bitmap, stores it in the memory cache, and posts the
 * result to the UI thread through the view's activity context.
 */
package com.branomex.image.cache;

import android.app.Activity;
import android.graphics.Bitmap;

final class LoadImageTask implements Runnable {
	
  final ImageLoader loader;
  
  ImageLoader.PhotoToLoad photo;
  
  LoadImageTask(ImageLoader loader,ImageLoader.PhotoToLoad photo){
	  this.loader=loader;
	  this.photo=photo;
  }

  @Override public final void run() {
    // Skips the load when the view already wants another url.
    if (loader.isViewReused(photo))
      return;
    Bitmap bitmap = loader.loadBitmap(photo.imageInfo);
    // The bitmap is cached even if the view moved on. MemoryCache.put ignores null bitmaps and
    // keys already present.
    loader.memoryCache.put(photo.imageInfo.resourceUrl, bitmap);
    if (loader.isViewReused(photo)) {
		return;
	}
    
    // The view's context must be an Activity for the cast below.
    DisplayResultRunnable bd = new DisplayResultRunnable(loader,bitmap,photo);
    ((Activity) photo.imageView.getContext()).runOnUiThread(bd);
  }
}
