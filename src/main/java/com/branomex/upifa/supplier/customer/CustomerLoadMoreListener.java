/*
 * Loads the next customer page when the list is scrolled to its last item. With no network it only
 * shows a toast; otherwise it puts up a loading footer and calls loadNextPage.
 */
package com.branomex.upifa.supplier.customer;

import com.pulltorefresh.library.PullToRefreshBase;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.util.NetworkUtil;

final class CustomerLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

	private final CustomersActivity activity;

	CustomerLoadMoreListener(CustomersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		if (!NetworkUtil.hasNetwork()) {
			CustomToast.showToast(R.string.net_error, 2000);
		} else {
			CustomersActivity.showFooterLoading(this.activity, this.activity
					.getString(R.string.loading));
			CustomersActivity.loadNextPage(this.activity);
		}
	}

}
