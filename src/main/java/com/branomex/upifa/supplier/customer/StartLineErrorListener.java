/*
 * Handles a network failure while saving the start line. It still finishes the config activity
 * with RESULT_OK, passing the entered value. UpdateCurrent is set to false, which marks that the
 * server update did not succeed.
 */
package com.branomex.upifa.supplier.customer;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.volley.extend.ResponseError;

final class StartLineErrorListener extends ResponseError {

	private final CustomerConfigActivity activity;
	private final String startLine;

	StartLineErrorListener(CustomerConfigActivity activity, String startLine) {
		this.activity = activity;
		this.startLine = startLine;
	}

	@Override
	public void onError(VolleyError error) {
		this.activity.hideWaiting();
		CustomToast.showToast(R.string.net_error, 2000);
		Intent intent = new Intent();
		// startLine must parse as a double, for example "20" becomes 20.0; any other text throws
		// NumberFormatException before the result is set.
		intent.putExtra("StartLine", Double.parseDouble(this.startLine));
		intent.putExtra("UpdateCurrent", false);
		this.activity.setResult(Activity.RESULT_OK, intent);
		this.activity.finish();
	}

}
