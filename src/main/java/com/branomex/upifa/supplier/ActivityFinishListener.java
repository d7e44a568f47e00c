/*
 * Click listener that closes the BaseActivity it was built with, whichever view was tapped.
 */
package com.branomex.upifa.supplier;

import android.view.View;
import android.view.View.OnClickListener;

final class ActivityFinishListener implements OnClickListener {
	final BaseActivity activity;
	
	ActivityFinishListener(BaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
