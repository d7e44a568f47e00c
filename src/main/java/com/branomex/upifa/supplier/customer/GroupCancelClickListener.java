/*
 * Cancel button of the group dialog. Once a result is pending it finishes the activity, which
 * returns that result; otherwise it only shows the waiting indicator and leaves the activity open.
 */
package com.branomex.upifa.supplier.customer;

import android.view.View;

final class GroupCancelClickListener implements View.OnClickListener {

	final CreateGroupResponseListener listener;

	GroupCancelClickListener(CreateGroupResponseListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener.activity.pending) {
			listener.activity.finish();
		} else {
			listener.activity.showWaiting();
		}
	}

}
