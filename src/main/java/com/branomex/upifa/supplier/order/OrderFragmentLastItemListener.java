/*
 * When the last list row scrolls into view, loads more orders through reloadOrders(false), or only
 * shows a toast when NetworkUtil reports no network.
 */
package com.branomex.upifa.supplier.order;

import com.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.util.NetworkUtil;

final class OrderFragmentLastItemListener implements OnLastItemVisibleListener {
	final OrderFragment fragment;
	
	OrderFragmentLastItemListener(OrderFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onLastItemVisible() {
		if (!NetworkUtil.hasNetwork()) {
			CustomToast.showToast(R.string.prompt_network_invalid);
		} else {
			fragment.reloadOrders(false);
		}
	}
}
