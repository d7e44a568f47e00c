/*
 * On a failed request, clears AnnouncementActivity's waiting indicator, refreshes its page tip and
 * shows the generic error toast.
 */
package com.branomex.upifa.supplier.profile;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.volley.extend.ResponseError;

final class AnnouncementErrorHandler extends ResponseError {
	
	AnnouncementErrorHandler(AnnouncementActivity that) {
		activity = that;
	}
	final AnnouncementActivity activity;
	
	@Override
	public final void onError(VolleyError arg0) {
		// The waiting indicator is hidden first so it does not stay on screen after the failure.
		activity.hideWaiting();
		activity.updatePageTip();
		CustomToast.showToastMiddle(R.string.error_response);
	}
}
