/*
 * Broadcast receiver for a BaseFragment that forwards each received action matching an entry in
 * the fragment's actions list to its doBroadcastAction.
 */
package com.branomex.upifa.supplier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BaseFragmentReceiver extends BroadcastReceiver {
	final BaseFragment fragment;
	BaseFragmentReceiver(BaseFragment fragment) {
		this.fragment = fragment;
	}

	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// Unlike the activity receivers, no action is handled here directly.
		for (String act : fragment.actions) {
			if (act.equals(action)) {
				fragment.doBroadcastAction(context, act, intent);
			}
		}
	}
}
