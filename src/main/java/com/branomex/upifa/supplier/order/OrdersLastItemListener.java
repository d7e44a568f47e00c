/*
 * Loads the next page of the current tab when the list's last row becomes visible. requestOrders
 * drops the call if a request is pending, and without a network only a two-second toast is shown.
 */
package com.branomex.upifa.supplier.order;

import com.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.util.NetworkUtil;

final class OrdersLastItemListener implements OnLastItemVisibleListener {
	final OrdersActivity activity;
	
	OrdersLastItemListener(OrdersActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLastItemVisible() {
		if (!NetworkUtil.hasNetwork()) {
			CustomToast.showToast(R.string.prompt_network_invalid, 2000);
		} else {
			activity.requestOrders(activity.currentType);
		}
	}
}
