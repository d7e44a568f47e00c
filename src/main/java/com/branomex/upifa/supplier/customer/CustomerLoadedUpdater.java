/*
 * Runs on the UI thread with the customers CustomerLoadTask read from local storage, and shows
 * them before the network page arrives.
 */
package com.branomex.upifa.supplier.customer;

import java.util.List;

final class CustomerLoadedUpdater implements Runnable {

	private final List customers;
	final CustomerLoadTask task;

	CustomerLoadedUpdater(CustomerLoadTask task, List customers) {
		this.task =task;
		this.customers = customers;
	}

	@Override
	public void run() {
		// A null or empty cache changes nothing, so the waiting indicator stays up until the
		// network reply.
		if (this.customers != null && this.customers.size() > 0) {
			this.task.activity.hideWaiting();
			this.task.activity.hideErrorView();
			// A new list replaces customerItems rather than being appended to it.
			this.task.activity.customerItems = this.task.activity
					.handleData(customers);
			this.task.activity.resetLetter(this.task.activity.customerItems);
			CustomersActivity.refreshCustomers(this.task.activity, this.task.activity.customerItems);
		}
	}

}
