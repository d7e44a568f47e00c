/*
 * Opens the message screen for the customer shown in the detail activity. It copies the customer's
 * id, name, image, mobile and address into a new MessageItem passed as an intent extra.
 */
package com.branomex.upifa.supplier.customer;

import android.content.Intent;
import android.view.View;

import com.branomex.upifa.supplier.model.MessageItem;
import com.branomex.upifa.supplier.msg.MessageActionActivity;

final class CustomerMessageClickListener implements View.OnClickListener {
	final CustomerDetailActivity activity;

	CustomerMessageClickListener(CustomerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		MessageItem messageItem = new MessageItem();
		messageItem.peer_id = activity.customerItem.customer_id;
		messageItem.peer_name = activity.customerItem.name;
		// A fixed type of 0 is sent with every item built here.
		messageItem.type = 0;
		messageItem.thumb = activity.customerItem.image;
		// The customer's name fills both peer_name and store_name.
		messageItem.store_name = activity.customerItem.name;
		messageItem.mobile = activity.customerItem.mobile;
		messageItem.address = activity.customerItem.address;
		Intent intent = new Intent(activity.context, MessageActionActivity.class);
		// The item goes under the key "MessageItem", which the message screen must read back under
		// the same key.
		intent.putExtra("MessageItem", messageItem);
		activity.startActivity(intent);
	}
}
