/*
 * Tracks focus on one group price field of the detail screen: gaining focus attaches a fresh
 * DetailPriceWatcher for that field, losing focus detaches it and marks a pending update when text
 * was entered.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branomex.upifa.supplier.model.GroupItem;
import com.branomex.util.Util;

final class PriceFocusListener implements View.OnFocusChangeListener {

	private final EditText editText;
	final GoodDetailActivity activity;
	private final GroupItem item;
	private final TextView priceView;

	PriceFocusListener(GoodDetailActivity goodDetailActivity,
			EditText editText, GroupItem item, TextView priceView) {
		this.activity = goodDetailActivity;
		this.editText = editText;
		this.item = item;
		this.priceView = priceView;
	}

	@Override
	public final void onFocusChange(View v, boolean focus) {
		Util.LogE("Log", "Focus:" + focus);
		if (!focus) {
			if (!"".equals(editText.getText().toString().trim())) {
				// Whitespace-only text counts as empty and leaves pendingUpdate untouched.
				activity.pendingUpdate = true;
			}
			// activity.priceWatcher is one shared slot, so this removes whatever watcher is stored
			// there; it detaches this field's watcher only while the slot still holds the one
			// added when this field gained focus.
			editText.removeTextChangedListener(activity.priceWatcher);
		}
		if (focus) {
			activity.priceWatcher = new DetailPriceWatcher(this, item,
					editText, priceView);
			editText.addTextChangedListener(activity.priceWatcher);
		}
	}
}
