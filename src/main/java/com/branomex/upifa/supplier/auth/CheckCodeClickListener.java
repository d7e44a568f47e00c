/*
 * Click handler for the check-code button. It validates the entered code, then sends it together
 * with the stored user's mobile to User.checkCode, with listeners that hide the waiting indicator.
 */
package com.branomex.upifa.supplier.auth;

import android.view.View;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.User;

final class CheckCodeClickListener implements View.OnClickListener {
	final AuthCodeActivity activity;

	CheckCodeClickListener(final AuthCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final String authCode = activity.codeInput.getText().toString().trim();
		if (authCode.equals("")) {
			CustomToast
					.showToastMiddle(R.string.auth_code_empty_str);
		} else if (activity.user == null) {
			CustomToast
					.showToastMiddle(R.string.auth_code_check_first_str);
		} else {
			activity.showWaiting();
			// The mobile comes from the looked-up user rather than the input field, so editing
			// that field after sending changes nothing here.
			final String param = "mobile=" + activity.user.mobile + "&code="
					+ activity.codeInput.getText().toString();
			User.checkCode(param, new CheckCodeResponseListener(this, authCode),
					new CheckCodeErrorListener(this));
		}
	}
}
