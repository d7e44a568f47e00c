/*
 * Handles the reply to a status change on GoodDetailActivity. On errno 0 it asks for a goods list
 * refresh, stores the new status in the activity's item and moves the red highlight from the
 * previously selected status view to the tapped one. Any failure, including a null reply, shows
 * the server's errmsg or a generic update failure toast; the waiting indicator is hidden in every
 * case.
 */
package com.branomex.upifa.supplier.goods;

import android.widget.TextView;

import com.android.volley.Response;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.upifa.supplier.util.BroadcastUtil;

final class StatusUpdateResponseListener implements Response.Listener {

	private final int status;
	final GoodDetailActivity activity;
	private final TextView statusView;

	StatusUpdateResponseListener(GoodDetailActivity goodDetailActivity,
			int status, TextView statusView) {
		this.activity = goodDetailActivity;
		this.status = status;
		this.statusView = statusView;
	}

	@Override
	public final void onResponse(Object response) {
		ModelBase baseModel = (ModelBase) response;
		this.activity.hideWaiting();
		if (baseModel != null && baseModel.errno == 0) {
			BroadcastUtil.refreshGoodsList();
			this.activity.goodItem.status = status;
			// The first success only records the tapped view without restyling it, so later
			// successes have a previous view to reset to gray.
			if (this.activity.selectedStatusView == null) {
				this.activity.selectedStatusView = statusView;
			} else {
				this.activity.selectedStatusView.setTextColor(this.activity
						.getResources().getColor(R.color.font_gray));
				this.activity.selectedStatusView
						.setBackgroundResource(R.drawable.bg_good_detail_status);
				statusView
						.setTextColor(this.activity.getResources().getColor(
								R.color.font_red));
				statusView
						.setBackgroundResource(R.drawable.bg_good_detail_status_stoke);
				this.activity.selectedStatusView = statusView;
			}

		} else {
			if (baseModel != null && baseModel.errmsg != null
					&& !"".equals(baseModel.errmsg)) {
				CustomToast.showToast(baseModel.errmsg, 2000);
			} else {
				CustomToast.showToast(R.string.update_status_fail,
						2000);
			}
		}
	}
}
