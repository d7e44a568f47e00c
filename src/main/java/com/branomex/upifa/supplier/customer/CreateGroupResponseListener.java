/*
 * Handles the server reply to creating a customer group. On success it adds the new group to the
 * activity's customer item and redraws the views. It then opens a DialogGroup whose two buttons
 * are wired to GroupConfirmClickListener and GroupCancelClickListener, which both reach the
 * activity through this listener. Next it either passes the group to updateGroup or, when no
 * customer is being updated, stores the group as the activity result and marks it pending. On
 * failure it shows the server message or a fallback text.
 */
package com.branomex.upifa.supplier.customer;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.GroupItem;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.upifa.supplier.ui.widget.DialogGroup;
import com.branomex.util.SysUtil;

final class CreateGroupResponseListener implements Response.Listener<ModelBase> {

	final CustomerConfigActivity activity;
	/**
	 * The name the user entered; the reply is only read for the new id, so this name is reused for
	 * the model item, the dialog and the result extras.
	 */
	private final String groupName;

	CreateGroupResponseListener(CustomerConfigActivity activity,
			String groupName) {
		this.activity = activity;
		this.groupName = groupName;
	}

	@Override
	public void onResponse(ModelBase response) {
		activity.hideWaiting();
		if (response != null && response.errno == 0) {
			SysUtil.hideSoftInput(activity.inputEdit);
			// String.valueOf turns whatever object the server put under group_id into text, for
			// example the number 42 becomes "42".
			final String returnId = String.valueOf(response.extra
					.get("group_id"));
			final GroupItem item = new GroupItem();
			item.group_id = returnId;
			item.name = groupName;
			activity.customerItem.groupItems.add(item);
			// Views are rebuilt after the add so the new group shows at once.
			activity.layoutViews(activity.container, activity.createViews(),
					activity.context);
			final DialogGroup dg = new DialogGroup(activity.context,
					this.groupName);
			dg.show();
			dg.getConfirmButton().setOnClickListener(
					new GroupConfirmClickListener(this, dg, returnId,
							this.groupName));
			dg.getCancelButton().setOnClickListener(
					new GroupCancelClickListener(this));
			// In this branch pending is left as it was. GroupCancelClickListener only finishes the
			// activity once pending is true; otherwise it shows the waiting indicator.
			if (activity.updateCustomer) {
				activity.updateGroup(item.group_id, item.name);
			} else {
				Intent intent = new Intent();
				intent.putExtra("GroupId", returnId);
				intent.putExtra("GroupName", this.groupName);
				activity.setResult(Activity.RESULT_OK, intent);
				// pending lets the dialog's cancel button finish the activity, which returns the
				// result set just above.
				activity.pending = true;
			}
		} else {
			// A null reply or one without errmsg falls back to the generic save-failed text.
			if (response != null && response.errmsg != null) {
				CustomToast.showToast(response.errmsg, 2000);
			} else {
				CustomToast.showToast(R.string.config_save_failed,
						2000);
			}
		}
	}

}
