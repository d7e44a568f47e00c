/*
 * Opens a price dialog for one goods row, built with the item's current price as text, and hands
 * its confirm button to BuyDialogConfirmClickListener.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

import com.branomex.upifa.supplier.model.GoodItem;
import com.branomex.upifa.supplier.ui.widget.DialogBuy;

final class BuyDialogClickListener implements View.OnClickListener {

	private final GoodItem item;
	final GoodsListAdapter adapter;

	BuyDialogClickListener(GoodsListAdapter goodsListAdapter, GoodItem goodItem) {
		adapter = goodsListAdapter;
		item = goodItem;
	}

	@Override
	public final void onClick(View v) {
		DialogBuy dialog = new DialogBuy(adapter.activity.context,
				String.valueOf(item.goods_price));
		dialog.show();
		// The confirm listener is attached after show() and gets this listener so it can reach the
		// adapter and the activity's group id.
		dialog.getConfirmButton().setOnClickListener(
				new BuyDialogConfirmClickListener(this, dialog, item));
	}
}
