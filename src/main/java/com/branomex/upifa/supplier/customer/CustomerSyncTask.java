/*
 * Writes one page of customers from a list reply into local storage off the UI thread. It first
 * deletes the current user's stored customers. Then, for each item that has a customer_id, it
 * updates the row if one exists or inserts a new one.
 */
package com.branomex.upifa.supplier.customer;

import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.model.CustomerItem;
import com.branomex.upifa.supplier.model.CustomerModel;

final class CustomerSyncTask implements Runnable {

	final CustomerListResponseListener listener;

	private final CustomerModel response;

	CustomerSyncTask(CustomerListResponseListener listener,
			CustomerModel response) {
		this.listener = listener;
		this.response = response;
	}

	@Override
	public void run() {
		CustomerHelper.delete(User.getCurrentUser().user_id);
		for (CustomerItem item : this.response.customers) {
			// Items without a customer_id are skipped and never stored.
			if (item.customer_id != null) {
				boolean exist = CustomerHelper.isExist(item.customer_id);
				if (exist) {
					CustomerHelper.update(item);
				} else {
					CustomerHelper.insert(item);
				}
			}
		}
	}

}
