package com.branomex.image.cache;

import android.content.Context;

import java.io.File;

/**
 * Image file cache in the app's cache directory (external when available).
 */
public class FileCache extends AbstractFileCache {
	private final String cacheDir;

	public FileCache(Context context) {
		File root = context.getExternalCacheDir();
		// External storage may be unavailable, so fall back to the internal cache.
		if (root == null) {
			root = context.getCacheDir();
		}
		File dir = new File(root, "images");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// Keeps the trailing slash that getCacheDir promises.
		cacheDir = dir.getAbsolutePath() + "/";
	}

	@Override
	public String getCacheDir() {
		return cacheDir;
	}
}
