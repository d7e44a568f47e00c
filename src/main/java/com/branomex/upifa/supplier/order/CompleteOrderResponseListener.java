/*
 * Handles the server reply to a complete-order request on the order detail screen. On errno 0 it
 * shows a success toast, asks the order list to refresh, returns the order number as an OK result
 * and closes the screen.
 */
package com.branomex.upifa.supplier.order;

import android.app.Activity;
import android.content.Intent;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.upifa.supplier.util.BroadcastUtil;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

final class CompleteOrderResponseListener extends ResponseListener {
	final OrderDetailActivity activity;

	CompleteOrderResponseListener(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void response(ResultBase result) {
		// A null result is allowed, since each branch below checks the model for null before
		// reading it.
		ModelBase model = (ModelBase)result;
		this.activity.hideWaiting();
		if (model != null && model.errno == 0) {
			CustomToast.showToast(R.string.complete_success);
			BroadcastUtil.refreshOrderList();
			Intent intent = new Intent();
			intent.putExtra("OrderNo", this.activity.orderItem.order_no);
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
		} else if (model != null && model.errmsg != null && !"".equals(model.errmsg)) {
			CustomToast.showToast(model.errmsg);
		} else {
			CustomToast.showToast(R.string.errmsg_complete_failed);
		}
	}
}
