/*
 * Pull-to-refresh callback for reaching the last list item. The body is empty, so scrolling to the
 * end loads nothing more.
 */
package com.branomex.upifa.supplier.customer;

import com.pulltorefresh.library.PullToRefreshBase;

final class LastItemVisibleListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final CustomerDetailActivity activity;

	LastItemVisibleListener(CustomerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLastItemVisible() {
	}
}
