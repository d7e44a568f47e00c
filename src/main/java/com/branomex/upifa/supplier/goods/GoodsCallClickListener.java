/*
 * Asks for confirmation before a phone call from the goods list: shows a common dialog with the
 * order_call string as message, relabels the confirm button and routes it to
 * GoodsCallConfirmClickListener.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.ui.widget.DialogCommon;

final class GoodsCallClickListener implements View.OnClickListener {

	final GoodsManagerActivity$GoodsResponseListener listener;

	GoodsCallClickListener(GoodsManagerActivity$GoodsResponseListener goodsResponseListener) {
		listener = goodsResponseListener;
	}

	@Override
	public final void onClick(View v) {
		DialogCommon dialog = new DialogCommon(listener.activity.context,
				listener.activity.getString(R.string.order_call));
		dialog.show();
		// The relabel and listener are applied after show(); the dialog is passed on so the
		// confirm handler can dismiss it.
		dialog.getConfirmButton().setText("呼叫");
		dialog.getConfirmButton().setOnClickListener(
				new GoodsCallConfirmClickListener(this, dialog));
	}
}
