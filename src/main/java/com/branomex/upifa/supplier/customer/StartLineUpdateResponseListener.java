/*
 * Handles the delivery amount update response. On success it parses the chosen amount onto the
 * activity's customer, sets that customer as the activity's OK result and redraws the header. On
 * failure it toasts the server's message, or a generic one when none came.
 */
package com.branomex.upifa.supplier.customer;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.ModelBase;

final class StartLineUpdateResponseListener implements Response.Listener {
	final CustomerDetailAdapter adapter;

	private final String amount;

	StartLineUpdateResponseListener(CustomerDetailAdapter adapter, String amount) {
    	this.adapter = adapter;
		this.amount = amount;
    }

	@Override
	public final void onResponse(Object response) {
		ModelBase result = (ModelBase)response;
		// The waiting indicator is cleared before any check, so every outcome removes it.
		adapter.activity.hideWaiting();
        if (result != null && result.errno == 0)
        {
        	CustomToast.showToast(R.string.success, 2000);
        	// "50" becomes 50.0, and the header then shows it cut to a whole number. Text that is
        	// not a number makes parseDouble throw NumberFormatException here.
        	adapter.activity.customerItem.delivery_amount_config = Double.parseDouble(amount);
        	Intent intent = new Intent();
        	intent.putExtra("CustomerItem", adapter.activity.customerItem);
        	// The result carries the updated customer under "CustomerItem" to whichever screen
        	// opened this one.
        	adapter.activity.setResult(Activity.RESULT_OK ,intent);
        	adapter.notifyDataSetChanged();
        } else
        if (result != null && result.errmsg != null)
        {
        	CustomToast.showToast(result.errmsg, 2000);
        } else
        {
        	CustomToast.showToast(R.string.network_not_well, 2000);
        }
	}
}
