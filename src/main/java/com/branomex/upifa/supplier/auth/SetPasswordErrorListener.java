package com.branomex.upifa.supplier.auth;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;

final class SetPasswordErrorListener implements Response.ErrorListener {
	final SetPasswordClickListener parent;

	SetPasswordErrorListener(SetPasswordClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		parent.parent.hideWaiting();
		CustomToast.showToast(2131099657, 2000);
	}
}
