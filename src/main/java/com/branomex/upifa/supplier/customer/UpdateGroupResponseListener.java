/*
 * Handles the reply to assigning the new group to the customer. On either outcome it marks
 * pending, hides the waiting indicator and sets RESULT_OK with the group id and name.
 * UpdateCurrent is true only when errno is 0. The activity is not finished here; that is left to
 * the group dialog's buttons.
 */
package com.branomex.upifa.supplier.customer;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.ModelBase;

final class UpdateGroupResponseListener implements Response.Listener<ModelBase> {

	final CustomerConfigActivity activity;
	private final String groupId;
	private final String groupName;

	UpdateGroupResponseListener(CustomerConfigActivity activity,
			String groupId, String groupName) {
		this.activity = activity;
		this.groupId = groupId;
		this.groupName = groupName;
	}

	@Override
	public void onResponse(ModelBase response) {
		// Setting pending first lets the dialog's cancel button finish with whichever result is
		// set below.
		activity.pending = true;
		activity.hideWaiting();
		if (response != null && response.errno == 0) {
			Intent intent = new Intent();
			intent.putExtra("GroupId", groupId);
			intent.putExtra("GroupName", this.groupName);
			intent.putExtra("UpdateCurrent", true);
			activity.setResult(Activity.RESULT_OK, intent);
		} else {
			Intent intent = new Intent();
			intent.putExtra("GroupId", groupId);
			intent.putExtra("GroupName", this.groupName);
			intent.putExtra("UpdateCurrent", false);
			activity.setResult(Activity.RESULT_OK, intent);
			// On failure the server message is shown, or math_save_failed when the reply is null
			// or carries no errmsg.
			if (response != null && response.errmsg != null) {
				CustomToast.showToast(response.errmsg, 2000);
			} else {
				CustomToast.showToast(R.string.math_save_failed,
						2000);
			}
		}
	}

}
