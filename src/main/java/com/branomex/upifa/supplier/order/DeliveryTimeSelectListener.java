package com.branomex.upifa.supplier.order;

import com.branomex.upifa.supplier.ui.widget.DialogSelfTime;
import com.branomex.upifa.supplier.ui.widget.DialogSelfTimeOnItemClickListener;

/**
 * Handles the delivery-time choice: closes the dialog, keeps the tag on both the activity and its
 * order, redraws the time, then confirms the order.
 */
final class DeliveryTimeSelectListener implements DialogSelfTimeOnItemClickListener {
	final ConfirmOrderClickListener parent;
	private final DialogSelfTime dialog;

	DeliveryTimeSelectListener(ConfirmOrderClickListener parent, DialogSelfTime dialog) {
		super();
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(int tag) {
		this.dialog.dismiss();
		// The tag is stored as is, with no range check.
		this.parent.activity.deliveryTime = tag;
		this.parent.activity.orderItem.delivery_time = this.parent.activity.deliveryTime;
		this.parent.activity.updateAdapter();
		this.parent.activity.confirmOrder();
	}
}
