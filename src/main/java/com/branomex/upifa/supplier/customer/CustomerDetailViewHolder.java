package com.branomex.upifa.supplier.customer;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one customer detail row: order time and amount for an order row, the
 * customer fields for the header row, none for a title row.
 */
final class CustomerDetailViewHolder {

	/**
	 * The adapter assigns the views after construction; fields of an unused group stay null.
	 */
	final CustomerDetailAdapter adapter;

	// order
	TextView orderTime;
	TextView orderTotalAmount;
	// customer
	ImageView customerIcon;
	TextView customerName;
	TextView customerContact;
	TextView customerAddress;
	TextView startLine;
	TextView customerGroup;
	TextView customerGroupSelect;
	TextView startLineSelect;
	TextView customerGroupBottom;

	CustomerDetailViewHolder(CustomerDetailAdapter adapter) {
		this.adapter = adapter;
	}
}
