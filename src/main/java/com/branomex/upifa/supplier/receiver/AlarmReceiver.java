/*
 * Reacts to an alarm broadcast: for a logged-in user whose intent action equals PUSH_SERVICE it
 * writes one log line, and any exception, such as one from a null action, is caught.
 */
package com.branomex.upifa.supplier.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.branomex.upifa.supplier.dal.User;
import com.branomex.util.Util;

public class AlarmReceiver extends BroadcastReceiver {
	public static final String PUSH_SERVICE = "com.branomex.upifamall.push_service";

	@Override
	public void onReceive(Context context, Intent intent) {
		try{
			if (!User.isLogin()) {
				return;
			}
			if (intent.getAction().equals(PUSH_SERVICE)) {
				Util.LogE("PushService", "AlarmReceiver onReceive");
			}
		}catch(Exception e){

		}
	}
}
