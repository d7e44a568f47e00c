/*
 * Handles the tap that submits a new password. Trimmed input under six characters only shows a
 * toast. Otherwise it sends the auth code, mobile number and MD5 hash of the password through
 * User.setPassword, with success and error listeners.
 */
package com.branomex.upifa.supplier.auth;

import android.view.View;

import com.branomex.encrypt.MD5;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.User;

/**
 * Validates the new password and submits it.
 */
final class SetPasswordClickListener implements View.OnClickListener {
	final SetPwdActivity parent;

	SetPasswordClickListener(SetPwdActivity parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		String pwd = parent.passwordInput.getText().toString().trim();
		if (pwd.length() < 6) {
			CustomToast.showToastMiddle(R.string.prompt_password_length_invalid);
		} else {
			// The waiting indicator stays up until one of the two listeners calls hideWaiting.
			parent.showWaiting();
			String params = "code=" + parent.user.auth_code + "&mobile="
					+ parent.user.mobile + "&password="
					+ MD5.getMD5(pwd.getBytes());
			User.setPassword(params, new SetPasswordSuccessListener(this),
			        new SetPasswordErrorListener(this));
			
		}
	}
}
