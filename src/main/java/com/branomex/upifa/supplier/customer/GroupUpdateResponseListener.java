/*
 * Handles the group update response. On success it writes the chosen group onto the activity's
 * customer, sets that customer as the activity's OK result and redraws the header. On failure it
 * toasts the server's message, or a generic one when none came.
 */
package com.branomex.upifa.supplier.customer;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.ModelBase;

final class GroupUpdateResponseListener implements Response.Listener {
	final CustomerDetailAdapter adapter;

	private final String groupId;

    private final String groupName;

    GroupUpdateResponseListener(CustomerDetailAdapter adapter, String groupId, String groupName) {
    	this.adapter = adapter;
        this.groupId = groupId;
        this.groupName = groupName;
    }

	@Override
	public final void onResponse(Object response) {
		ModelBase result = (ModelBase)response;
		adapter.activity.hideWaiting();
        if (result != null && result.errno == 0)
        {
        	CustomToast.showToast(R.string.success, 2000);
        	// The customer object is changed in place, so the header shows the new group_name on
        	// the next redraw.
        	adapter.activity.customerItem.group_id = groupId;
        	adapter.activity.customerItem.group_name = groupName;
        	Intent intent = new Intent();
        	intent.putExtra("CustomerItem", adapter.activity.customerItem);
        	// The result carries the updated customer under "CustomerItem" to whichever screen
        	// opened this one.
        	adapter.activity.setResult(Activity.RESULT_OK ,intent);
        	adapter.notifyDataSetChanged();
        } else
        if (result != null && result.errmsg!= null)
        {
        	CustomToast.showToast(result.errmsg, 2000);
        } else
        {
        	CustomToast.showToast(R.string.network_not_well, 2000);
        }
	}
}
