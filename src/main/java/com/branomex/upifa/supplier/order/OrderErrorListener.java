/*
 * Error callback for order requests from the orders list screen; it only shows the
 * operation-failed toast with a duration argument of 2000.
 */
package com.branomex.upifa.supplier.order;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.volley.extend.ResponseError;

final class OrderErrorListener extends ResponseError {
	final OrdersActivity activity;
	
	OrderErrorListener(OrdersActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onError(VolleyError error) {
		CustomToast.showToast(R.string.errmsg_operfail, 2000);
	}
}
