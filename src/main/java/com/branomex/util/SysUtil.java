package com.branomex.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileFilter;
import java.util.List;
import java.util.regex.Pattern;

public class SysUtil {

	/**
	 * Set while a picture is being saved; the save tasks clear it when they end.
	 */
	public static boolean isLoading = false;

	public static String getDeviceId() {
		return Settings.Secure.getString(AppContext.getContext().getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * Number of CPU cores (cpu0, cpu1, … under /sys/devices/system/cpu); at least 1.
	 */
	public static int getNumCores() {
		try {
			File dir = new File("/sys/devices/system/cpu/");
			File[] files = dir.listFiles(new FileFilter() {
				@Override
				public boolean accept(File pathname) {
					return Pattern.matches("cpu[0-9]+", pathname.getName());
				}
			});
			if (files != null && files.length > 0) {
				return files.length;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Math.max(1, Runtime.getRuntime().availableProcessors());
	}

	/**
	 * File path of the item a picker returned: the path of a file:// Uri, otherwise the given
	 * column (e.g. MediaStore.Images.Media.DATA) of the content Uri.
	 */
	public static String getResourcePath(Context context, Intent data, String column) {
		Uri uri = data.getData();
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri, new String[] { column }, null, null, null);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					path = cursor.getString(cursor.getColumnIndexOrThrow(column));
				}
			} finally {
				cursor.close();
			}
		}
		return path;
	}

	public static void hideSoftInput(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Opens the dialer for a "tel:" URI (the callers add the scheme).
	 */
	public static void phoneCall(Context context, String uri) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Picks an image from the gallery; the result comes back to the activity with requestCode.
	 */
	public static void photoLoading(Context context, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	/**
	 * Takes a photo with the camera into the file at path; the result comes back to the activity
	 * with requestCode.
	 */
	public static void photoTaking(Context context, String path, int requestCode) {
		File file = new File(path);
		File dir = file.getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	/**
	 * Registers the receiver for the actions with the app's local broadcasts (BroadcastUtil sends
	 * them through LocalBroadcastManager).
	 */
	public static void registerBroadcast(Context context, List<String> actions, BroadcastReceiver receiver) {
		IntentFilter filter = new IntentFilter();
		for (String action : actions) {
			filter.addAction(action);
		}
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
	}

	public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
	}

	/**
	 * Asks the media scanner to add the saved picture to the gallery.
	 */
	public static void scanPicture(Context context, String path) {
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		intent.setData(Uri.fromFile(new File(path)));
		context.sendBroadcast(intent);
	}

	/**
	 * Sends a broadcast with the action at the given wall-clock time.
	 */
	public static void setAlarm(Context context, long triggerAtMillis, String action) {
		Intent intent = new Intent(action);
		intent.setPackage(context.getPackageName());
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
	}
}
