package com.branomex.upifa.supplier.customer;

import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.model.CustomerItem;

import java.util.List;

/**
 * Shows locally cached customers first, then requests fresh data from the server.
 */
final class CustomerLoadTask implements Runnable {

	final CustomersActivity activity;

	CustomerLoadTask(CustomersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<CustomerItem> list = CustomerHelper.getCustomers();
		// Posts the cached list to the UI thread; the next page is then requested from this worker
		// thread.
		this.activity.runOnUiThread(new CustomerLoadedUpdater(this, list));
		CustomersActivity.loadNextPage(this.activity);
	}

}
