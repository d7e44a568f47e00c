/*
 * Keeps the TextViews of one order row so OrderFragmentAdapter can fill a recycled row without
 * looking the views up again.
 */
package com.branomex.upifa.supplier.order;

import android.widget.TextView;

final class OrderFragmentViewHolder {
	TextView storeNameView;
	TextView amountView;
	TextView labelView;
	TextView contactView;
	TextView addressView;
	TextView timeView;
	TextView statusView;
	
	final OrderFragmentAdapter adapter;
	
	OrderFragmentViewHolder(OrderFragmentAdapter adapter) {
		this.adapter = adapter;
	}
}
