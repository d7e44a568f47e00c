/*
 * Asks for confirmation before a phone call from the category screen: shows a common dialog whose
 * message is the order_call string, relabels its confirm button and wires that button to
 * CategoryCallConfirmClickListener.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.ui.widget.DialogCommon;

final class CategoryCallClickListener implements View.OnClickListener {

	final GoodsManagerActivity$CategoryResponseListener listener;

	CategoryCallClickListener(
			GoodsManagerActivity$CategoryResponseListener categoryResponseListener) {
		listener = categoryResponseListener;
	}

	@Override
	public final void onClick(View v) {
		DialogCommon dialog = new DialogCommon(listener.activity.context,
				listener.activity.getString(R.string.order_call));
		dialog.show();
		// The label is set after show(), and the confirm listener gets the dialog so it can
		// dismiss it.
		dialog.getConfirmButton().setText("呼叫");
		dialog.getConfirmButton().setOnClickListener(
				new CategoryCallConfirmClickListener(this, dialog));
	}
}
