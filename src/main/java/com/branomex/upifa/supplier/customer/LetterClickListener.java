/*
 * Jumps the customer list to the header row for one index letter; "↑" jumps to the top.
 */
package com.branomex.upifa.supplier.customer;

import android.view.View;

import com.branomex.upifa.supplier.model.CustomerItem;

final class LetterClickListener implements View.OnClickListener {

	private final CustomersActivity activity;
	private final String letter;

	LetterClickListener(CustomersActivity activity, String letter) {
		this.activity = activity;
		this.letter = letter;
	}

	@Override
	public void onClick(View v) {
		if (!this.letter.equals("↑")) {
			// A linear scan finds the first item whose name equals the letter, which is a header
			// row since headers show the letter as their name. If nothing matches, the list stays
			// where it is.
			for (int i = 0, size = this.activity.customerItems.size(); i < size; i++) {
				CustomerItem item = this.activity.customerItems.get(i);
				if (this.letter.equals(item.name)) {
					activity.listView.getRefreshableView().setSelection(i);
					return;
				}
			}
		} else {
			activity.listView.getRefreshableView().setSelection(0);
		}
	}

}
