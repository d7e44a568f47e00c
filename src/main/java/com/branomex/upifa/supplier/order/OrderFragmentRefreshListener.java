/*
 * Handles a pull-to-refresh gesture on the fragment's list: with a network it calls
 * reloadOrders(true), otherwise it shows the network-invalid toast.
 */
package com.branomex.upifa.supplier.order;

import android.widget.ListView;

import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.util.NetworkUtil;

final class OrderFragmentRefreshListener implements
		OnRefreshListener<ListView> {
	final OrderFragment fragment;
	
	OrderFragmentRefreshListener(OrderFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!NetworkUtil.hasNetwork()) {
			CustomToast.showToast(R.string.prompt_network_invalid);
		} else {
			// Passing true here and false in the last-item listener is the only difference between
			// the two reload paths.
			fragment.reloadOrders(true);
		}
	}
}
