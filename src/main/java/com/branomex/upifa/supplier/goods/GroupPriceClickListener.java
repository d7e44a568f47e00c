/*
 * Submits one group's price from the detail screen: a click reads the edit text as it is now and
 * passes it, with the group and the view showing its price, to
 * GoodDetailActivity.updateGroupPrice.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branomex.upifa.supplier.model.GroupItem;

final class GroupPriceClickListener implements View.OnClickListener {

	private final EditText editText;
	final GoodDetailActivity activity;
	private final GroupItem item;
	private final TextView priceView;

	GroupPriceClickListener(GoodDetailActivity goodDetailActivity,
			GroupItem item, EditText editText, TextView priceView) {
		this.activity = goodDetailActivity;
		this.item = item;
		this.editText = editText;
		this.priceView = priceView;
	}

	@Override
	public final void onClick(View v) {
		// The text is read at click time, so later edits are included; it is neither trimmed nor
		// checked here.
		activity.updateGroupPrice(item, editText.getText().toString(),
				priceView);
	}
}
