/*
 * Keeps the application Context in a static field that is set in onCreate, so getContext returns
 * null until the Application has been created.
 */
package com.branomex.util;

import android.app.Application;
import android.content.Context;

public class AppContext extends Application
{

	private static Context appContext;

	public static Context getContext()
	{
		return appContext;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		AppContext.appContext = getApplicationContext();
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
	}
}
