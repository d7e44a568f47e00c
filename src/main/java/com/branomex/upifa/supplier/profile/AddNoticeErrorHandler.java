/*
 * Handles a failed add-notice request by hiding the waiting indicator and showing a generic
 * network-error toast mid-screen; currentItem and the saved text are left as they were.
 */
package com.branomex.upifa.supplier.profile;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.volley.extend.ResponseError;

final class AddNoticeErrorHandler extends ResponseError {
	
	final AnnouncementActivity activity;

	AddNoticeErrorHandler(AnnouncementActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(final VolleyError error) {
		activity.hideWaiting();
		CustomToast.showToastMiddle(R.string.network_error);
	}
}
