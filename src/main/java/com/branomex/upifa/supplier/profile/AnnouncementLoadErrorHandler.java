/*
 * Handles a failed announcement load by hiding the waiting indicator and showing a mid-screen
 * network-error toast, leaving currentItem and the editor unchanged.
 */
package com.branomex.upifa.supplier.profile;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.volley.extend.ResponseError;

final class AnnouncementLoadErrorHandler extends ResponseError {
	
	final AnnouncementActivity activity;

	AnnouncementLoadErrorHandler(AnnouncementActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(final VolleyError error) {
		activity.hideWaiting();
		CustomToast.showToastMiddle(R.string.network_error);
	}
}
