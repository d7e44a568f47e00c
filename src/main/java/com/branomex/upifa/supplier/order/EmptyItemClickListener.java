/*
 * Item click listener for the order detail screen whose handler is empty, so tapping a row does
 * nothing; the stored activity reference is not read.
 */
package com.branomex.upifa.supplier.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class EmptyItemClickListener implements OnItemClickListener {
	@SuppressWarnings("unused")
	final OrderDetailActivity activity;
	
	EmptyItemClickListener(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,	int position, long id) {
	}
}
