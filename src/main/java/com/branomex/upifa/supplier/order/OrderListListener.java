package com.branomex.upifa.supplier.order;

import com.android.volley.Response.Listener;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.OrderModel;
import com.branomex.upifa.supplier.util.BroadcastUtil;

/**
 * Handles a page of the order list; refresh tells it whether the page replaces the rows or is
 * added to them.
 */
final class OrderListListener implements Listener<OrderModel> {
	final OrderFragment fragment;
	private final boolean refresh;

	OrderListListener(OrderFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public final void onResponse(OrderModel response) {
		fragment.loading = false;
		// The reply can arrive after the fragment is detached. In that case it is dropped.
		if (!fragment.isAdded()) {
			return;
		}
		fragment.hideWaiting();
		fragment.hideErrorView();
		fragment.listView.onRefreshComplete();

		int footerMessage;
		if (response != null && response.errno == 0) {
			// The list carries the pending counts shown as badges on the order tabs.
			BroadcastUtil.refreshOrderListTab(response.confirmNum, response.deliveryNum);
			// Clearing only after a successful response keeps old rows when a refresh fails.
			if (refresh) {
				fragment.orders.clear();
			}
			if (response.orderItems != null && response.orderItems.size() > 0) {
				fragment.page++;
				fragment.orders.addAll(response.orderItems);
				footerMessage = R.string.footer_load_more;
			} else if (fragment.orders.size() > 0) {
				footerMessage = R.string.orders_no_more;
			} else {
				fragment.showErrorView(R.string.order_list_empty, R.drawable.icon_empty_page);
				footerMessage = R.string.footer_load_more;
			}
		} else {
			// With rows on screen the footer reports the failure; with none the error view shows.
			if (fragment.orders.size() > 0) {
				footerMessage = R.string.load_error;
			} else {
				fragment.showOrderLoadError();
				footerMessage = R.string.footer_load_more;
			}
		}
		// The footer exists only once showOrders has built it, so the message is set afterwards.
		fragment.showOrders(fragment.orders);
		fragment.showFooterError(footerMessage);
	}
}
