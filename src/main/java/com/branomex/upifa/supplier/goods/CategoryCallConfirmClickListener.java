/*
 * On confirm, closes the call dialog and dials the number held in the order_call string through
 * SysUtil.phoneCall.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.ui.widget.DialogCommon;
import com.branomex.util.SysUtil;

final class CategoryCallConfirmClickListener implements View.OnClickListener {

	private final DialogCommon dialog;
	final CategoryCallClickListener clickListener;

	CategoryCallConfirmClickListener(
			CategoryCallClickListener categoryCallClickListener,
			DialogCommon dialog) {
		this.clickListener = categoryCallClickListener;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		// The same order_call string shown as the dialog message is prefixed with the tel: scheme,
		// so that resource has to hold a plain dialable number.
		String mobile = "tel:" + clickListener.listener.activity.getString(R.string.order_call);
		SysUtil.phoneCall(clickListener.listener.activity.context, mobile);
	}
}
