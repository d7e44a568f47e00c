/*
 * On confirm, dismisses the call dialog and places a call to the number stored in the order_call
 * string using SysUtil.phoneCall.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.ui.widget.DialogCommon;
import com.branomex.util.SysUtil;

final class GoodsCallConfirmClickListener implements View.OnClickListener {

	private final DialogCommon dialog;
	final GoodsCallClickListener clickListener;

	GoodsCallConfirmClickListener(GoodsCallClickListener goodsCallClickListener,
			DialogCommon dialog) {
		clickListener = goodsCallClickListener;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		// The dialog's message string is reused as the number, prefixed with tel:, so that
		// resource has to stay a plain phone number.
		String mobile = "tel:" + clickListener.listener.activity
				.getString(R.string.order_call);
		SysUtil.phoneCall(clickListener.listener.activity.context, mobile);
	}
}
