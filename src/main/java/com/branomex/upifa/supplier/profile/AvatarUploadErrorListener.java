/*
 * Handles a failed avatar upload by showing a generic network-error toast; the avatar and the
 * stored user are left unchanged.
 */
package com.branomex.upifa.supplier.profile;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class AvatarUploadErrorListener implements ErrorListener {
	final AvatarUploadTask task;

	AvatarUploadErrorListener(AvatarUploadTask task) {
		this.task = task;
	}

	public final void onErrorResponse(VolleyError error) {
		CustomToast.showToast(R.string.network_error);
	}
}
