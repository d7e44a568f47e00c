/*
 * Volley error callback for the confirm-delivery request: it hides the detail screen's waiting
 * indicator and shows the generic network error toast, leaving the order as it was.
 */
package com.branomex.upifa.supplier.order;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class ConfirmDeliveryErrorListener implements ErrorListener {
	final OrderDetailActivity activity;

	ConfirmDeliveryErrorListener(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		this.activity.hideWaiting();
		CustomToast.showToast(R.string.errmsg_network);
	}
}
