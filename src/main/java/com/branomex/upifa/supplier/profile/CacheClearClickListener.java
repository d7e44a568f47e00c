/*
 * Starts a new background thread that runs CacheClearTask on every click.
 */
package com.branomex.upifa.supplier.profile;

import android.view.View;
import android.view.View.OnClickListener;

final class CacheClearClickListener implements OnClickListener {
	
	final SystemSettingActivity activity;

	CacheClearClickListener(SystemSettingActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {
		Thread t = new Thread(new CacheClearTask(this));
		t.start();
	}
}
