/*
 * Opens CustomerDetailActivity for a tapped customer row, passing the whole item, and starts it
 * for a result.
 */
package com.branomex.upifa.supplier.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branomex.upifa.supplier.model.CustomerItem;

final class CustomerItemClickListener implements AdapterView.OnItemClickListener {

	private final CustomersActivity activity;

	CustomerItemClickListener(CustomersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> ctl, View view, int position, long id) {
		CustomerItem item = (CustomerItem) ctl.getItemAtPosition(position);
		// Letter header rows have no customer_id, and positions without an item give null; both
		// are ignored.
		if (item != null && item.customer_id != null) {
			Intent intent = new Intent(this.activity.context,
					CustomerDetailActivity.class);
			intent.putExtra("CustomerItem", item);
			this.activity.startActivityForResult(intent, 0);
		}
	}

}
