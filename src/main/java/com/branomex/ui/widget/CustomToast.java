/*
 * Shows one toast at a time through the application context. Each show removes the pending cancel
 * task and cancels the previous toast, then builds and shows the new one. It then posts the shared
 * cancel task on the main looper after the requested number of milliseconds. All state is static
 * and shared by every caller.
 */
package com.branomex.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.branomex.util.AppContext;

/**
 * One toast at a time, shown for the given number of milliseconds (ToastCancelTask ends it).
 */
public class CustomToast {
	public static Toast toast;

	private static final int DEFAULT_DURATION = 2000;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final Runnable cancelTask = new ToastCancelTask();

	public static void showToast(int resId) {
		showToast(resId, DEFAULT_DURATION);
	}

	public static void showToast(int resId, int duration) {
		show(getContext().getString(resId), duration, false);
	}

	public static void showToast(String text) {
		showToast(text, DEFAULT_DURATION);
	}

	public static void showToast(String text, int duration) {
		show(text, duration, false);
	}

	public static void showToastMiddle(int resId) {
		showToastMiddle(resId, DEFAULT_DURATION);
	}

	public static void showToastMiddle(int resId, int duration) {
		show(getContext().getString(resId), duration, true);
	}

	public static void showToastMiddle(String text) {
		show(text, DEFAULT_DURATION, true);
	}

	private static Context getContext() {
		return AppContext.getContext();
	}

	private static void show(String text, int duration, boolean middle) {
		// The earlier cancel task is removed first so that it cannot end the new toast early.
		handler.removeCallbacks(cancelTask);
		if (toast != null) {
			toast.cancel();
		}
		// Any duration above 2000 ms picks the long platform length; for example, 3500 gives
		// LENGTH_LONG and 2000 gives LENGTH_SHORT. The task posted below ends the toast after the
		// given time.
		toast = Toast.makeText(getContext(), text,
				duration > DEFAULT_DURATION ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		if (middle) {
			toast.setGravity(Gravity.CENTER, 0, 0);
		}
		toast.show();
		// The delay is the caller's duration, not the platform length chosen above.
		handler.postDelayed(cancelTask, duration);
	}
}
