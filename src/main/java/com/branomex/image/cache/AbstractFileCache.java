package com.branomex.image.cache;

import java.io.File;

/**
 * Disk side of the image cache: one file per resource URL inside a cache directory.
 */
public abstract class AbstractFileCache {

	/**
	 * Directory of the cached files, ending with "/".
	 */
	public abstract String getCacheDir();

	/**
	 * Cache file of a URL (named by the URL's hash); null for a null or empty URL.
	 */
	public File getFile(String url) {
		return getFile(getCacheDir(), url);
	}

	/**
	 * Cache file of a resource, inside its own cacheDir when it names one.
	 */
	public File getFile(ResourceInfo resourceInfo) {
		if (resourceInfo.cacheDir != null && resourceInfo.cacheDir.length() > 0) {
			return getFile(resourceInfo.cacheDir, resourceInfo.resourceUrl);
		}
		return getFile(resourceInfo.resourceUrl);
	}

	private static File getFile(String dirPath, String url) {
		if (url == null || url.trim().length() == 0) {
			return null;
		}
		File dir = new File(dirPath);
		// Created on demand, so the returned file can be written at once.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The name is the hash of the trimmed URL, so URLs that differ only in surrounding spaces
		// map to one file.
		return new File(dir, String.valueOf(url.trim().hashCode()));
	}

	/**
	 * Deletes every cached file.
	 */
	public void clear() {
		File[] files = new File(getCacheDir()).listFiles();
		// listFiles gives null when the directory is missing or unreadable; then there is nothing
		// to delete.
		if (files == null) {
			return;
		}
		for (File file : files) {
			// Subdirectories are left in place.
			if (file.isFile()) {
				file.delete();
			}
		}
	}
}
