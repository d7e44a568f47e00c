// Stand-in for the Getui push SDK (not on Maven Central): initialize() hands the app its client id by the SDK's broadcast (action 10002 + "clientid"); stopService() stops that.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushManager {

	/** Bundle "action" of the broadcast that carries the client id. */
	static final int GET_CLIENTID = 10002;
	static final String PREFS = "com.igexin.sdk.stand_in";
	static final String KEY_CLIENT_ID = "clientid";

	private static PushManager instance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private Runnable pending;

	private PushManager() {
	}

	public static synchronized PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	/**
	 * Starts the service: the client id of this install (made on the first start and kept) reaches
	 * the app's receiver as the broadcast "com.igexin.sdk.action.&lt;package&gt;", after this call
	 * returns, as the service's answer does.
	 */
	public synchronized void initialize(Context context) {
		final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (pending != null) {
			handler.removeCallbacks(pending);
		}
		pending = new Runnable() {
			@Override
			public void run() {
				synchronized (PushManager.this) {
					if (pending != this) {
						return;
					}
					pending = null;
				}
				String packageName = app.getPackageName();
				Intent intent = new Intent("com.igexin.sdk.action." + packageName);
				intent.setPackage(packageName);
				Bundle bundle = new Bundle();
				bundle.putInt("action", GET_CLIENTID);
				bundle.putString("clientid", getClientId(app));
				intent.putExtras(bundle);
				app.sendBroadcast(intent);
			}
		};
		handler.post(pending);
	}

	/** Stops the service: a client id not yet handed over is no longer sent. */
	public synchronized void stopService(Context context) {
		if (pending != null) {
			handler.removeCallbacks(pending);
			pending = null;
		}
	}

	static String getClientId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String clientId = prefs.getString(KEY_CLIENT_ID, null);
		if (clientId == null) {
			clientId = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(KEY_CLIENT_ID, clientId).commit();
		}
		return clientId;
	}
}
