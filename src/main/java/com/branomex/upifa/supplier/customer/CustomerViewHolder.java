/*
 * Holds the child views of one customer-list row; header rows fill only name, customer rows fill
 * every field.
 */
package com.branomex.upifa.supplier.customer;

import android.widget.ImageView;
import android.widget.TextView;

final class CustomerViewHolder {

	final CustomerAdapter adapter;

	TextView name;
	// customer
	ImageView image;
	TextView contact;
	TextView address;
	TextView group;
	TextView amount;

	CustomerViewHolder(CustomerAdapter adapter) {
		this.adapter = adapter;
	}
}
