/*
 * Handles the mobile lookup made by SendCodeClickListener. On errno 0 it stores the returned user
 * on AuthCodeActivity for the later code check, switches the send button to its disabled look and
 * starts the resend countdown. Codes 30102 and 30100, and any other failure, only show a toast.
 */
package com.branomex.upifa.supplier.auth;

import com.android.volley.Response.Listener;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.UserModel;
import com.branomex.util.DensityUtil;

final class SendCodeResponseListener implements Listener {
	final SendCodeClickListener parent;

	SendCodeResponseListener(final SendCodeClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onResponse(final Object response) {
		final UserModel userModel = (UserModel) response;
		parent.activity.hideWaiting();
		if (userModel != null && userModel.errno == 0) {
			parent.activity.user = userModel.user;
			CustomToast.showToastMiddle(R.string.auth_code_send_str);
			// The button stays disabled until CountdownRunnable reaches 0 and restores the enabled
			// look and the 16 size, so no second countdown can start in the meantime.
			parent.activity.sendCodeButton.setEnabled(false);
			parent.activity.sendCodeButton.setBackgroundDrawable(parent.activity.getResources()
					.getDrawable(R.drawable.disable_button));
			parent.activity.sendCodeButton
					.setTextSize(DensityUtil.dip2px(parent.activity.context, 12)
							/ DensityUtil.getDensity(parent.activity.context));
			// post runs the first tick straight away, which shows 120.
			parent.activity.handler.post(parent.activity.countdownRunnable);
			CustomToast.showToastMiddle(R.string.auth_code_wating_str);
		} else if (userModel != null && userModel.errno == 30102) {
			CustomToast.showToastMiddle(R.string.auth_error_mobile_str);
		} else if (userModel != null && userModel.errno == 30100) {
			CustomToast.showToastMiddle(R.string.mobile_not_exist_str);
		} else if (userModel != null && userModel.errmsg != null) {
			CustomToast.showToastMiddle(userModel.errmsg);
		} else {
			CustomToast
			.showToastMiddle(R.string.auth_send_code_failure);
		}
	}

}
