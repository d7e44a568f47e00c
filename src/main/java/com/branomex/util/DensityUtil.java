package com.branomex.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {

	/**
	 * Screen size in pixels.
	 */
	public static class ScreenSize {
		public int screenWidth;
		public int screenHeight;
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static int dip2px(Context context, int dpValue) {
		return dip2px(context, (float) dpValue);
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static ScreenSize getScreenSize() {
		DisplayMetrics metrics = AppContext.getContext().getResources().getDisplayMetrics();
		ScreenSize size = new ScreenSize();
		size.screenWidth = metrics.widthPixels;
		size.screenHeight = metrics.heightPixels;
		return size;
	}
}
