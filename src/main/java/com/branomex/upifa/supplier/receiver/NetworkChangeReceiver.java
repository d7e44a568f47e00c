/*
 * Logs every connectivity broadcast before the login check, so the line appears even when nobody
 * is logged in, then returns for a logged-out user.
 */
package com.branomex.upifa.supplier.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.branomex.upifa.supplier.dal.User;
import com.branomex.util.Util;

/**
 * 连接改变
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Util.LogE("PushService", "NetworkChangeReceiver onReceive");
		if (!User.isLogin()) {
			return;
		}
	}
}
