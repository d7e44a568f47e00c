/*
 * Runs when the delivery confirmation dialog is confirmed: it closes the dialog, logs an
 * order-action event, then asks the detail activity to complete its current order.
 */
package com.branomex.upifa.supplier.order;

import android.view.View;
import android.view.View.OnClickListener;

import com.branomex.upifa.supplier.ui.widget.DialogCommon;
import com.branomex.upifa.supplier.util.Action;

final class ConfirmDeliveryDialogListener implements OnClickListener {
	/**
	 * Used to reach the detail activity, its context and its order item.
	 */
	final ConfirmDeliveryClickListener parent;
	private final DialogCommon dialog;

	ConfirmDeliveryDialogListener(ConfirmDeliveryClickListener parent, DialogCommon dialog) {
		super();
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		Action.onEvent(parent.activity.context, "order_action", "配送完成");
		parent.activity.completeOrder(parent.activity.orderItem);
	}
}
