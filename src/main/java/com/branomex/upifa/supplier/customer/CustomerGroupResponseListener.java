/*
 * Volley success callback for the group list. It always clears the waiting and error views. It
 * then installs the server's groups plus one appended item of type 1, or shows the error view on a
 * null model or nonzero errno.
 */
package com.branomex.upifa.supplier.customer;

import com.android.volley.Response;
import com.branomex.upifa.supplier.model.GroupItem;
import com.branomex.upifa.supplier.model.GroupModel;

final class CustomerGroupResponseListener implements Response.Listener {
	final CustomerGroupActivity activity;

    CustomerGroupResponseListener(CustomerGroupActivity activity) {
    	this.activity = activity;
    }

    @Override
    public final void onResponse(Object getResponseObject) {
    	GroupModel groupModel = (GroupModel)getResponseObject;
    	// Both views are cleared first, so an error view from an earlier failure doesn't stay over
    	// a good result.
    	activity.hideWaiting();
    	activity.hideErrorView();
    	if (groupModel != null && groupModel.errno == 0)
    	{
    		// The server's list is used as is and then changed: the extra type 1 item always ends
    		// up last.
    		activity.groupItems = groupModel.groupItems;
    		GroupItem groupItem = new GroupItem();
    		groupItem.type = 1;
    		activity.groupItems.add(groupItem);
    		activity.refreshAdapter();
    	} else
    	{
    		activity.showErrorView();
    	}
    }
}
