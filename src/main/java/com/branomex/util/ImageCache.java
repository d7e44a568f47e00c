/*
 * Keeps one shared pool of ImageView objects that are handed out and returned instead of built
 * each time. getInstance lazily creates the pool with five idle views. get moves a view from idle
 * to in-use, or creates one when none is idle, and release moves it back. destroy empties both
 * queues and clears the static reference, so the next getInstance builds a fresh pool.
 */
package com.branomex.util;

import android.content.Context;
import android.widget.ImageView;

import java.util.concurrent.LinkedBlockingQueue;

public class ImageCache {
	public static ImageCache cache;
	private LinkedBlockingQueue<ImageView> inUseViews;
	private LinkedBlockingQueue<ImageView> idleViews;

	private ImageCache(Context context) {
		inUseViews = new LinkedBlockingQueue<ImageView>();
		idleViews = new LinkedBlockingQueue<ImageView>();
		idleViews.add(new ImageView(context));
		idleViews.add(new ImageView(context));
		idleViews.add(new ImageView(context));
		idleViews.add(new ImageView(context));
		idleViews.add(new ImageView(context));
	}

	/**
	 * Synchronized, with a second null check, so two threads arriving together create only one
	 * instance.
	 */
	private synchronized static void createInstance(Context context) {
		if (cache == null) {
			cache = new ImageCache(context);
		}
	}

	public static ImageCache getInstance(Context context) {
		if (cache == null) {
			createInstance(context);
		}

		return cache;
	}

	public void destroy() {
		inUseViews.clear();
		idleViews.clear();
		inUseViews = null;
		idleViews = null;
		cache = null;
	}

	public ImageView get(Context context) {
		ImageView result;
		if (idleViews.isEmpty()) {
			result = new ImageView(context);
			inUseViews.offer(result);
		} else {
			result = idleViews.poll();
			inUseViews.offer(result);
		}

		return result;
	}

	public void release(ImageView view) {
		inUseViews.remove(view);
		idleViews.offer(view);
	}
}
