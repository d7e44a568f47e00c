/*
 * Confirms the price dialog: closes it, reads the entered number, and unless it is empty asks the
 * goods adapter to update the item's price for the activity's current group.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

import com.branomex.upifa.supplier.model.GoodItem;
import com.branomex.upifa.supplier.ui.widget.DialogBuy;

final class BuyDialogConfirmClickListener implements View.OnClickListener {

	private final DialogBuy dialog;
	private final GoodItem item;
	final BuyDialogClickListener clickListener;

	BuyDialogConfirmClickListener(
			BuyDialogClickListener buyDialogClickListener, DialogBuy dialog,
			GoodItem goodItem) {
		clickListener = buyDialogClickListener;
		this.dialog = dialog;
		item = goodItem;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		String goodPrice = dialog.getNumber();
		// An empty entry only closes the dialog and sends no request; any other text is passed on
		// unchanged as the new purchase price.
		if (!"".equals(goodPrice)) {
			clickListener.adapter.updateGroupPrice(item,
					clickListener.adapter.activity.groupId, goodPrice);
		}
	}
}
