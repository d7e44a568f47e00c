/*
 * Submit button of CustomerConfigActivity: in start-line mode it submits the start line, and in
 * any other mode it submits the group.
 */
package com.branomex.upifa.supplier.customer;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {

	private final CustomerConfigActivity activity;

	SubmitClickListener(CustomerConfigActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.type == CustomerConfigActivity.TYPE_START_LINE) {
			activity.submitStartLine();
		} else {
			activity.submitGroup();
		}
	}

}
