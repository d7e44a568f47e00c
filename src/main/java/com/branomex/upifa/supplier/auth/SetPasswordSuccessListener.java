/*
 * Handles the set-password reply after hiding the waiting indicator. errno 0 toasts success and
 * opens the login screen, a server errmsg is shown as given, and any other reply, null included,
 * shows a generic server-error toast.
 */
package com.branomex.upifa.supplier.auth;

import android.content.Intent;

import com.android.volley.Response;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.ModelBase;

final class SetPasswordSuccessListener implements Response.Listener<ModelBase> {
	final SetPasswordClickListener parent;

	SetPasswordSuccessListener(SetPasswordClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onResponse(ModelBase m) {
		parent.parent.hideWaiting();
		if (m != null && m.errno == 0) {
			CustomToast.showToast(R.string.prompt_reset_password_succeeds, 2000);
			Intent i = new Intent(parent.parent.context, LoginActivity.class);
			// Clear-top with single-top brings back an existing login screen instead of stacking a
			// new one.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			parent.parent.startActivity(i);
		} else if (m != null && m.errmsg != null) {
			CustomToast.showToastMiddle(m.errmsg);
		} else {
			CustomToast.showToastMiddle(R.string.prompt_ser_error);
		}
	}
}
