/*
 * Confirm button of the dialog shown after a group is created. It closes the dialog, opens
 * GoodsManagerActivity for the new group with Type 2, and finishes the config activity.
 */
package com.branomex.upifa.supplier.customer;

import android.content.Intent;
import android.view.View;

import com.branomex.upifa.supplier.goods.GoodsManagerActivity;
import com.branomex.upifa.supplier.ui.widget.DialogGroup;

final class GroupConfirmClickListener implements View.OnClickListener {

	private final String groupId;
	private final String groupName;
	final CreateGroupResponseListener listener;
	private final DialogGroup dialog;

	GroupConfirmClickListener(CreateGroupResponseListener listener,
			DialogGroup dialog, String groupId, String groupName) {
		this.listener = listener;
		this.dialog = dialog;
		this.groupId = groupId;
		this.groupName = groupName;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before finish so it does not outlive the activity's window.
		this.dialog.dismiss();
		Intent intent = new Intent(listener.activity.context,
				GoodsManagerActivity.class);
		intent.putExtra("GroupId", this.groupId);
		intent.putExtra("GroupName", this.groupName);
		intent.putExtra("Type", 2);
		listener.activity.startActivity(intent);
		// Any result set earlier by CreateGroupResponseListener or the update listeners goes back
		// to the caller on finish.
		listener.activity.finish();
	}

}
