/*
 * Handles a network failure while assigning a group to a customer. It sets RESULT_OK with the
 * group id, the name and UpdateCurrent false, marks pending and hides the waiting indicator, but
 * does not finish. The dialog's buttons end the activity later: cancel finishes with this result,
 * and confirm finishes after opening the goods screen.
 */
package com.branomex.upifa.supplier.customer;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.volley.extend.ResponseError;

final class UpdateGroupErrorListener extends ResponseError {

	final CustomerConfigActivity activity;
	private final String groupId;
	private final String groupName;

	UpdateGroupErrorListener(CustomerConfigActivity activity, String groupId,
			String groupName) {
		this.activity = activity;
		this.groupId = groupId;
		this.groupName = groupName;
	}

	@Override
	public void onError(VolleyError error) {
		Intent intent = new Intent();
		intent.putExtra("GroupId", this.groupId);
		intent.putExtra("GroupName", this.groupName);
		intent.putExtra("UpdateCurrent", false);
		activity.setResult(Activity.RESULT_OK, intent);
		// With pending true, the dialog's cancel button finishes instead of showing the waiting
		// indicator.
		activity.pending = true;
		activity.hideWaiting();
		CustomToast.showToast(R.string.net_error, 2000);
	}

}
