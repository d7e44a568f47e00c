/*
 * Receives broadcasts, returns at once unless a user is logged in, and only then compares the
 * action with the boot-completed action.
 */
package com.branomex.upifa.supplier.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.branomex.upifa.supplier.dal.User;

public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (!User.isLogin()) {
			return;
		}

		if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
		}
	}
}
