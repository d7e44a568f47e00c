/*
 * Caches the text views of one order row so OrderListAdapter can rebind a recycled row without
 * searching its view tree again.
 */
package com.branomex.upifa.supplier.order;

import android.widget.TextView;

final class OrderViewHolder {
	final OrderListAdapter adapter;
	TextView storeName;
	TextView hiddenView;
	TextView orderTime;
	TextView contactInfo;
	TextView address;
	
	OrderViewHolder(OrderListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
