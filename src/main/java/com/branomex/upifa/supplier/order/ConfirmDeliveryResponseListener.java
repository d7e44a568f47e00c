/*
 * Handles the confirm-delivery reply on the order detail screen. On errno 0 it shows a success
 * toast, asks both the pending-delivery and finished-delivery lists to refresh, returns the order
 * number as an OK result and finishes. Any other reply, including null, shows a retry message.
 */
package com.branomex.upifa.supplier.order;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response.Listener;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.upifa.supplier.util.BroadcastUtil;

final class ConfirmDeliveryResponseListener implements Listener {
	final OrderDetailActivity activity;

	ConfirmDeliveryResponseListener(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onResponse(Object response) {
		ModelBase model = (ModelBase)response;
		this.activity.hideWaiting();
		if (model != null && model.errno == 0) {
			CustomToast.showToast("确认配送成功");
			BroadcastUtil.refreshOrderPendingDelivery();
			BroadcastUtil.refreshOrderFinishDelivery();
			Intent intent = new Intent();
			intent.putExtra("OrderNo", this.activity.orderItem.order_no);
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
		} else {
			CustomToast.showToast("操作失败，请重试");
		}
	}
}
