/*
 * Opens a confirmation dialog when the delivery button is tapped; delivery completion runs only
 * from the dialog's confirm button, through ConfirmDeliveryDialogListener.
 */
package com.branomex.upifa.supplier.order;

import android.view.View;
import android.view.View.OnClickListener;

import com.branomex.upifa.supplier.ui.widget.DialogCommon;

final class ConfirmDeliveryClickListener implements OnClickListener {
	final OrderDetailActivity activity;
	
	ConfirmDeliveryClickListener(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final DialogCommon dialog = new DialogCommon(activity.context, "确认已经配送完成？");
		dialog.show();
		dialog.getConfirmButton().setOnClickListener(new ConfirmDeliveryDialogListener(this, dialog));
	}
}
