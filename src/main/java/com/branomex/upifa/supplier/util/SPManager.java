/*
 * Static typed get and put for one shared preferences file named by PreferenceName, opened through
 * the application Context from AppContext on every call. Each get overload returns the stored
 * value or the given default, and each put writes one key and commits synchronously. The Key_
 * constants name the stored entries; Key_Unique_Notify_Id is a format pattern that needs one %s
 * argument.
 */
package com.branomex.upifa.supplier.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;

public class SPManager {

	public final static String PreferenceName = "mstore_share_preference";
	public final static String Key_Splash_Background = "splash_background";
	public final static String Key_Notification_Push_Key_Last_Position = "notification_push_key_last_position";
	public final static String Key_Notification_Push_Key = "notification_push_key";
	public final static String Key_Disable_Message_Push = "isDisableMessagePush";
	public final static String Key_Last_User_Mobile = "lastUserMobile";
	public final static String Key_Unique_Notify_Id = "%s_notify_id";
	public final static String Key_Last_Notify_Id = "lastNotifyId";
	public final static String Key_Good_Lack = "goodLack";
	public final static String Key_Show_Lesson = "show_lesson";
	public final static String Key_Good_Lack_Time = "goodLackTime";
	public final static String Key_User_Id = "userId";
	public final static String Key_User_Token = "userToken";
	public final static String Key_GeTui_Client_Id = "getui_client_id";

	@SuppressWarnings("deprecation")
	@SuppressLint({"InlinedApi"})
	private static SharedPreferences getPreferences() {
		SharedPreferences preference;
		// From Honeycomb the file is also opened with MODE_MULTI_PROCESS, so reopening it picks up
		// changes written by another process; older releases get only MODE_PRIVATE.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			preference = AppContext.getContext().getSharedPreferences(PreferenceName, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		} else {
			preference = AppContext.getContext().getSharedPreferences(PreferenceName, Context.MODE_PRIVATE);
		}
		return preference;
	}

	private static Editor getEditor() {
		Editor editor;
		editor = getPreferences().edit();
		return editor;
	}

	/**
	 * Reading a key stored under a different type, such as an int read as a float, throws
	 * ClassCastException from SharedPreferences instead of returning the default.
	 */
	public static float get(String key, float defValue) {
		return getPreferences().getFloat(key, defValue);
	}

	public static int get(String key, int defValue) {
		return getPreferences().getInt(key, defValue);
	}

	public static long get(String key, long defValue) {
		return getPreferences().getLong(key, defValue);
	}

	public static String get(String key, String defValue) {
		return getPreferences().getString(key, defValue);
	}

	public static boolean get(String key, boolean defValue) {
		return getPreferences().getBoolean(key, defValue);
	}

	/**
	 * commit blocks until the write finishes and returns whether it succeeded; that result is
	 * dropped here, as in every put.
	 */
	public static void put(String key, float value) {
		Editor editor = getEditor();
		editor.putFloat(key, value);
		editor.commit();
	}

	public static void put(String key, int value) {
		Editor editor = getEditor();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void put(String key, long value) {
		Editor editor = getEditor();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * Passing a null value to putString removes the key, which is how a stored string gets
	 * cleared.
	 */
	public static void put(String key, String value) {
		Editor editor = getEditor();
		editor.putString(key, value);
		editor.commit();
	}

	public static void put(String key, boolean value) {
		Editor editor = getEditor();
		editor.putBoolean(key, value);
		editor.commit();
	}
}
