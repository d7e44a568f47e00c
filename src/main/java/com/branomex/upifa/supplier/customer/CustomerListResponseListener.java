/*
 * Handles one page of the customer-list reply. Each non-empty page is run through handleData and
 * appended, with page 1 first clearing the list, including any rows shown from the local cache.
 * The index letters are then reset, and a CustomerSyncTask copies the page to local storage on a
 * new thread. An empty page ends paging or clears everything, and the final refreshCustomers runs
 * on every path.
 */
package com.branomex.upifa.supplier.customer;

import com.android.volley.Response;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.model.CustomerModel;

final class CustomerListResponseListener implements Response.Listener<CustomerModel> {

	private final CustomersActivity activity;

	CustomerListResponseListener(CustomersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(CustomerModel response) {
		this.activity.hideWaiting();
		this.activity.hideErrorView();
		this.activity.loading = false;
		// page holds the next page to request and only advances on a non-empty reply. A failed or
		// empty load therefore asks for the same page again, for example page 3 stays 3.
		if (response != null && response.errno == 0) {
			if (response.customers != null && response.customers.size() > 0) {
				if (this.activity.page == 1) {
					this.activity.customerItems.clear();
				}
				this.activity.page += 1;
				this.activity.customerItems.addAll(this.activity
						.handleData(response.customers));
				this.activity.resetLetter(this.activity.customerItems);
				// The sync runs on its own thread so the database writes stay off the UI thread.
				new Thread(new CustomerSyncTask(this, response)).start();
			} else {
				if (this.activity.page > 1) {
					CustomersActivity.showFooterError(this.activity,
							R.string.load_no_more_content);
				} else {
					// An empty first page means the user has no customers, so both the shown list
					// and the local copy are cleared.
					this.activity.customerItems.clear();
					CustomerHelper.delete(User.getCurrentUser().user_id);
					CustomersActivity.showLoadError(this.activity);
				}
			}
		} else {
			if (this.activity.page > 1) {
				CustomToast.showToast(R.string.net_error);
				CustomersActivity.showFooterError(this.activity, R.string.load_error);
			} else {
				this.activity.showErrorView();
			}
		}
		CustomersActivity.refreshCustomers(this.activity, this.activity.customerItems);
	}

}
