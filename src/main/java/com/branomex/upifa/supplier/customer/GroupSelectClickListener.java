/*
 * Opens the group picker dialog from the customer header.
 */
package com.branomex.upifa.supplier.customer;

import android.view.View;

import com.branomex.upifa.supplier.ui.widget.DialogSelection;

final class GroupSelectClickListener implements View.OnClickListener {
	final CustomerDetailAdapter adapter;

    GroupSelectClickListener(CustomerDetailAdapter adapter) {
    	this.adapter = adapter;
    }

	@Override
	public final void onClick(View view) {
        // With no groups, null or empty, a tap does nothing.
        if (adapter.activity.customerItem.groupItems != null && adapter.activity.customerItem.groupItems.size() > 0)
        {
        	DialogSelection dialog = new DialogSelection(adapter.activity.context, "价格等级", "添加价格等级");
        	dialog.setOnItemClickListener(new GroupSelectionListener(this, dialog));
        	// The dialog is shown before its data is set. The current group_id is passed with the
        	// list.
        	dialog.show();
        	dialog.setGroupData(adapter.activity.customerItem.groupItems, adapter.activity.customerItem.group_id);
        }
	}
}
