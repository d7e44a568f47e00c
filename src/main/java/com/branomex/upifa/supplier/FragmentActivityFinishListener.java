/*
 * Click listener that finishes the BaseFragmentActivity it holds, regardless of which view was
 * clicked.
 */
package com.branomex.upifa.supplier;

import android.view.View;
import android.view.View.OnClickListener;

final class FragmentActivityFinishListener implements OnClickListener {
	final BaseFragmentActivity activity;

	FragmentActivityFinishListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
