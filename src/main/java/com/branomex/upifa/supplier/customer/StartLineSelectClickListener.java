/*
 * Opens the delivery amount picker dialog from the customer header.
 */
package com.branomex.upifa.supplier.customer;

import android.view.View;

import com.branomex.upifa.supplier.ui.widget.DialogSelection;

final class StartLineSelectClickListener implements View.OnClickListener {
	final CustomerDetailAdapter adapter;

    StartLineSelectClickListener(CustomerDetailAdapter adapter) {
    	this.adapter = adapter;
    }

	@Override
	public final void onClick(View view) {
        // With no amounts, null or empty, a tap does nothing.
        if (adapter.activity.customerItem.startLines != null && adapter.activity.customerItem.startLines.size() > 0)
        {
        	DialogSelection dialog = new DialogSelection(adapter.activity.context, "起送金额", "添加起送金额");
        	dialog.setOnItemClickListener(new StartLineSelectionListener(this, dialog));
        	dialog.show();
        	// The current delivery_amount_config is passed with the amounts, after the dialog is
        	// shown.
        	dialog.setStartLineData(adapter.activity.customerItem.startLines, adapter.activity.customerItem.delivery_amount_config);
        }
	}
}
