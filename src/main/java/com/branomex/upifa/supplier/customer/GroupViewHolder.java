/*
 * Holds the name text and divider of one group row in CustomerGroupAdapter; the add-group cell has
 * no holder.
 */
package com.branomex.upifa.supplier.customer;

import android.view.View;
import android.widget.TextView;

final class GroupViewHolder {

	final CustomerGroupAdapter adapter;

	TextView nameView;
	View divider;

	GroupViewHolder(CustomerGroupAdapter adapter) {
		this.adapter = adapter;
	}

}
