/*
 * Handles the reply to updating the start line, and on every path it ends the config activity with
 * RESULT_OK and the start line as a double. UpdateCurrent tells whether the server accepted the
 * change, which is true only when errno is 0.
 */
package com.branomex.upifa.supplier.customer;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.ModelBase;

final class StartLineUpdateListener implements Response.Listener<ModelBase> {

	private final CustomerConfigActivity activity;
	private final String startLine;

	StartLineUpdateListener(CustomerConfigActivity activity, String startLine) {
		this.activity = activity;
		this.startLine = startLine;
	}

	@Override
	public void onResponse(ModelBase response) {
		// pending and hideWaiting are handled before branching, since both outcomes end the
		// activity.
		activity.pending = true;
		activity.hideWaiting();
		if (response != null && response.errno == 0) {
			Intent intent = new Intent();
			// For example, "15.5" becomes 15.5; text that is not a number throws before any result
			// is set.
			intent.putExtra("StartLine", Double.parseDouble(this.startLine));
			intent.putExtra("UpdateCurrent", true);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			Intent intent = new Intent();
			intent.putExtra("StartLine", Double.parseDouble(this.startLine));
			intent.putExtra("UpdateCurrent", false);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			// A missing errmsg falls back to math_save_failed; the toast is raised after finish on
			// this path.
			if (response != null && response.errmsg != null) {
				CustomToast.showToast(response.errmsg, 2000);
			} else {
				CustomToast.showToast(R.string.math_save_failed,
						2000);
			}
		}
	}

}
