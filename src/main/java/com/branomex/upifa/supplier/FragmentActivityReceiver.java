/*
 * Broadcast receiver for a BaseFragmentActivity: the need-login action finishes the activity, and
 * other actions found in its actions list go to doBroadcastAction.
 */
package com.branomex.upifa.supplier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FragmentActivityReceiver extends BroadcastReceiver {
	final BaseFragmentActivity activity;
	FragmentActivityReceiver(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// Need-login is checked first, so it finishes the activity even if actions also lists it.
		if (NavActivity.ACTION_REFRESH_NEED_LOGIN.equals(action)) {
			activity.finish();
		} else {
			for (String act : activity.actions) {
				if (act.equals(action)) {
					activity.doBroadcastAction(context, act, intent);
				}
			}
		}
	}
}
