/*
 * Handles the two choices in the delivery amount picker. Both close the dialog first. The action
 * button opens the customer config screen in start-line mode for a result. Picking an amount sends
 * an update request, and its listeners apply the amount or report the error.
 */
package com.branomex.upifa.supplier.customer;

import android.content.Intent;
import android.view.View;

import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.ui.widget.DialogSelection;
import com.branomex.upifa.supplier.ui.widget.DialogSelectionOnItemClickListener;
import com.branomex.util.Util;

final class StartLineSelectionListener implements DialogSelectionOnItemClickListener {
	final StartLineSelectClickListener parent;

    private final DialogSelection selection;

    StartLineSelectionListener(StartLineSelectClickListener parent, DialogSelection selection) {
    	this.parent = parent;
        this.selection = selection;
    }

    @Override
	public final void onActionClick(View view) {
        selection.dismiss();
		Util.LogE("DialogItemClick", "action click");
    	Intent intent = new Intent(parent.adapter.activity.context, CustomerConfigActivity.class);
    	intent.putExtra("Type", CustomerConfigActivity.TYPE_START_LINE);
    	intent.putExtra("CustomerItem", parent.adapter.activity.customerItem);
    	parent.adapter.activity.startActivityForResult(intent, 1);
	}

	@Override
	public final void onItemClick(final String startLineId,
			final String startLineName) {
        selection.dismiss();
        // The waiting indicator shown here is cleared by the response or error listener.
        parent.adapter.activity.showWaiting();
        // Only the picked name is sent, as delivery_amount: for customer 7 and "50" the body is
        // "user_id=7&delivery_amount=50&action=update".
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("user_id=");
        stringbuilder.append(parent.adapter.activity.customerItem.customer_id);
        stringbuilder.append("&delivery_amount=");
        stringbuilder.append(startLineName);
        stringbuilder.append("&action=update");
        // The name goes to the response listener, which parses it as the new amount.
        CustomerHelper.addStartLine(stringbuilder.toString(), new StartLineUpdateResponseListener(parent.adapter, startLineName), new StartLineUpdateErrorListener(parent.adapter));
		Util.LogE("DialogItemClick", "item click");
	}
}
