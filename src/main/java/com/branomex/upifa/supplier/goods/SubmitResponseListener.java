/*
 * Handles the reply to the shelving request. On errno 0 it shows success, asks for a goods list
 * refresh, hides the keyboard and closes the detail screen with RESULT_OK and the goods id under
 * "GoodId". Failures pick a message in order: errno 60400 gets submit_no_good_group, then a
 * non-empty errmsg, then a generic failure.
 */
package com.branomex.upifa.supplier.goods;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.upifa.supplier.util.BroadcastUtil;
import com.branomex.util.SysUtil;

final class SubmitResponseListener implements Response.Listener {

	final SubmitClickListener submitListener;

	SubmitResponseListener(SubmitClickListener submitClickListener) {
		this.submitListener = submitClickListener;
	}

	@Override
	public final void onResponse(Object response) {
		ModelBase baseModel = (ModelBase) response;
		if (baseModel != null && baseModel.errno == 0) {
			CustomToast.showToast(R.string.submit_success);
			BroadcastUtil.refreshGoodsList();
			// The submit button serves as the view for hiding the keyboard, done before the screen
			// closes.
			SysUtil.hideSoftInput(submitListener.activity.submitButton);
			Intent intent = new Intent();
			intent.putExtra("GoodId", submitListener.activity.goodItem.goods_id);
			submitListener.activity.setResult(Activity.RESULT_OK, intent);
			submitListener.activity.finish();
		} else {
			// A null reply skips both checks and gets the generic failure toast.
			if (baseModel != null && baseModel.errno == 60400) {
				CustomToast.showToast(R.string.submit_no_good_group);
			} else {
				if (baseModel != null && !"".equals(baseModel.errmsg)) {
					CustomToast.showToast(baseModel.errmsg);
				} else {
					CustomToast.showToast(R.string.submit_fail);
				}
			}
		}
	}
}
