/*
 * Keeps the application Context in a static field once the Application's onCreate runs, so code
 * without a Context can reach it; getContext returns null until then.
 */
package com.branomex.upifa.supplier.util;

import android.content.Context;

/**
 * 用于存储ApplicationContext的类
 */
public class AppContext extends com.branomex.util.AppContext  {

	private static Context context = null;

	/**
	 * 取得ApplicationContext
	 * 
	 * @return Context 应用程序Context
	 */
	public static Context getContext() {
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
}
