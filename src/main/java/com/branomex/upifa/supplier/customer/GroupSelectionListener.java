/*
 * Handles the two choices in the group picker dialog. Both close the dialog first. The action
 * button opens the customer config screen for a result. Picking a group sends an update request
 * whose listeners apply the new group or report the error.
 */
package com.branomex.upifa.supplier.customer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.ui.widget.DialogSelection;
import com.branomex.upifa.supplier.ui.widget.DialogSelectionOnItemClickListener;
import com.branomex.util.Util;

final class GroupSelectionListener implements DialogSelectionOnItemClickListener {
	final GroupSelectClickListener parent;

    private final DialogSelection selection;

    GroupSelectionListener(GroupSelectClickListener parent, DialogSelection selection) {
    	this.parent = parent;
        this.selection = selection;
    }

    @Override
	public final void onActionClick(View view) {
        selection.dismiss();
		Util.LogE("DialogItemClick", "action click");
    	Intent intent = new Intent(parent.adapter.activity.context, CustomerConfigActivity.class);
    	intent.putExtra("CustomerItem", parent.adapter.activity.customerItem);
    	parent.adapter.activity.startActivityForResult(intent, 0);
	}

	@Override
	public final void onItemClick(final String groupdId,
			final String groupName) {
        selection.dismiss();
        parent.adapter.activity.showWaiting();
        // For customer 7 and group 3 the body is "user_id=7&group_id=3&group_name=<encoded
        // name>&action=update".
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("user_id=");
        stringbuilder.append(parent.adapter.activity.customerItem.customer_id);
        stringbuilder.append("&group_id=");
        stringbuilder.append(groupdId);
        stringbuilder.append("&group_name=");
        // Only the name is URI-encoded. The id is appended as given.
        stringbuilder.append(Uri.encode(groupName));
        stringbuilder.append("&action=update");
        // The chosen id and name go to the response listener, which writes them to the customer
        // only on success.
        CustomerHelper.addGroup(stringbuilder.toString(), new GroupUpdateResponseListener(parent.adapter, groupdId, groupName), new GroupUpdateErrorListener(parent.adapter));
		Util.LogE("DialogItemClick", "item click");
	}
}
