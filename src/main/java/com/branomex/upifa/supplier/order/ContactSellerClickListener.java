/*
 * Opens the messaging screen for the order's customer, building a MessageItem from the user
 * attached to the current order.
 */
package com.branomex.upifa.supplier.order;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branomex.upifa.supplier.model.MessageItem;
import com.branomex.upifa.supplier.msg.MessageActionActivity;

final class ContactSellerClickListener implements OnClickListener {
	final OrderDetailActivity activity;
	
	ContactSellerClickListener(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// A tap does nothing until both the order and its user are loaded.
		if (this.activity.orderItem != null && this.activity.orderItem.user != null) {
			MessageItem item = new MessageItem();
			item.peer_id = this.activity.orderItem.user.user_id;
			item.peer_name = this.activity.orderItem.user.store_contact;
			item.type = 0;
			item.thumb = this.activity.orderItem.user.image;
			item.store_name = this.activity.orderItem.user.store_name;
			item.mobile = this.activity.orderItem.user.mobile;
			item.address = this.activity.orderItem.user.store_address;
			Intent intent = new Intent(this.activity.context, MessageActionActivity.class);
			// CLEAR_TOP with SINGLE_TOP reuses a MessageActionActivity already in the task instead
			// of stacking a second one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("MessageItem", item);
			this.activity.startActivity(intent);
		}
	}
}
