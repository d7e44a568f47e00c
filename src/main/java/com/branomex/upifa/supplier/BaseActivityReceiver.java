/*
 * Broadcast receiver for a BaseActivity: the need-login action finishes the activity, and any
 * other action found in its actions list is passed to doBroadcastAction.
 */
package com.branomex.upifa.supplier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BaseActivityReceiver extends BroadcastReceiver {
	final BaseActivity activity;
	BaseActivityReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (NavActivity.ACTION_REFRESH_NEED_LOGIN.equals(action)) {
			activity.finish();
		} else {
			// A duplicate entry in actions causes a duplicate call.
			for (String act : activity.actions) {
				if (act.equals(action)) {
					activity.doBroadcastAction(context, act, intent);
				}
			}
		}
	}
}
