/*
 * Handles the confirm-order click: it collects the checked goods of detail rows whose type is 1
 * and saves them to shared preferences with a timestamp. It then logs an event. If deliveryTime is
 * still 0, it opens a DialogSelfTime for a delivery time; otherwise it confirms the order at once.
 */
package com.branomex.upifa.supplier.order;

import android.view.View;

import com.branomex.upifa.supplier.model.OrderDetailInfo;
import com.branomex.upifa.supplier.ui.widget.DialogSelfTime;
import com.branomex.upifa.supplier.util.Action;
import com.branomex.upifa.supplier.util.SPManager;

final class ConfirmOrderClickListener implements View.OnClickListener {
	final OrderDetailActivity activity;

	ConfirmOrderClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// store good lack items
		String noGoods = "";
		for (OrderDetailInfo detailInfo : activity.details) {
			if (detailInfo.type == 1) {
				if (detailInfo.goodItem.isCheck) {
					// Each checked good adds one record of the form id~|~name!~|~!, so goods 7 and
					// 9 give 7~|~A!~|~!9~|~B!~|~! in one string.
					noGoods += detailInfo.goodItem.goods_id + "~|~"
							+ detailInfo.goodItem.name + "!~|~!";
				}
			}
		}

		// When nothing is checked, neither key is written, so a value saved earlier is not
		// overwritten here.
		if (!"".equals(noGoods)) {
			SPManager.put("goodLack", noGoods);
			SPManager
					.put("goodLackTime", System.currentTimeMillis());
		}

		Action.onEvent(activity.context, "order_action", "确认订单");

		if (activity.deliveryTime == 0) {
			DialogSelfTime timeDialog = new DialogSelfTime(activity.context);
			timeDialog.show();
			timeDialog
					.setOnItemClickListener(new DeliveryTimeSelectListener(
							this, timeDialog));
		} else {
			activity.confirmOrder();
		}
	}
}
