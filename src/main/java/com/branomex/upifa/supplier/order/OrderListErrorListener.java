package com.branomex.upifa.supplier.order;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.branomex.upifa.supplier.R;

/**
 * Handles a failed order list request; the rows already shown are kept.
 */
final class OrderListErrorListener implements ErrorListener {
	final OrderFragment fragment;

	OrderListErrorListener(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// Resetting loading lets the next scroll or refresh ask for the same page again.
		fragment.loading = false;
		if (!fragment.isAdded()) {
			return;
		}
		fragment.hideWaiting();
		fragment.listView.onRefreshComplete();
		// With rows on screen the footer message also toasts the failure; with none the error view
		// shows.
		if (fragment.orders.size() > 0) {
			fragment.showFooterError(R.string.load_error);
		} else {
			fragment.showOrderLoadError();
		}
	}
}
