/*
 * Handles the code-check result. It first hides the waiting indicator. On errno 0 it stores the
 * trimmed code on the looked-up user and opens SetPwdActivity with that user; every other outcome
 * only shows a toast.
 */
package com.branomex.upifa.supplier.auth;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.ModelBase;

final class CheckCodeResponseListener implements Listener {
	final CheckCodeClickListener parent;
	private final String authCode;

	CheckCodeResponseListener(final CheckCodeClickListener parent,
			final String authCode) {
		this.parent = parent;
		this.authCode = authCode;
	}

	@Override
	public final void onResponse(final Object response) {
		final ModelBase mb = (ModelBase) response;
		parent.activity.hideWaiting();
		if (mb != null && mb.errno == 0) {
			CustomToast
					.showToast(R.string.auth_send_code_success, 2000);
			final Intent intent = new Intent(parent.activity.context,
					SetPwdActivity.class);
			// auth_code is set before putExtra so that the parcel carries it; SetPwdActivity reads
			// the same "User" key.
			parent.activity.user.auth_code = authCode;
			intent.putExtra("User", parent.activity.user);
			parent.activity.startActivity(intent);
		} else if (mb != null && mb.errno == 30130) {
			CustomToast
					.showToastMiddle(R.string.auth_error_code_str);
		} else if (mb != null && mb.errno == 30131) {
			CustomToast
					.showToastMiddle(R.string.auth_code_expired_str);
		} else if (mb != null && mb.errmsg != null) {
			CustomToast.showToastMiddle(mb.errmsg);
		} else {
			CustomToast
			.showToastMiddle(R.string.auth_send_code_failure);
		}
	}
}
