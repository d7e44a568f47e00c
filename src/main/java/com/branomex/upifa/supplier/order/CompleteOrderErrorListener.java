/*
 * Handles a failed complete-order request by hiding the order detail screen's waiting indicator
 * and showing the generic network error toast.
 */
package com.branomex.upifa.supplier.order;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.volley.extend.ResponseError;

final class CompleteOrderErrorListener extends ResponseError {
	final OrderDetailActivity activity;

	CompleteOrderErrorListener(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onError(VolleyError error) {
		this.activity.hideWaiting();
		CustomToast.showToast(R.string.errmsg_network);
	}
}
