/*
 * Sizes each cached bitmap in kilobytes (row bytes times height, divided by 1024), which matches
 * the kilobyte limit MemoryCache passes as maxSize.
 */
package com.branomex.image.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapLruCache extends LruCache {
	
	final MemoryCache memoryCache;
	
	BitmapLruCache(MemoryCache memoryCache, int maxSize) {
		super(maxSize);
		this.memoryCache=memoryCache;
	}

	@Override
	protected final int sizeOf(Object key, Object value) {
		return (int) (MemoryCache.getBitmapSize((Bitmap) value) / 1024L);
	}
}
