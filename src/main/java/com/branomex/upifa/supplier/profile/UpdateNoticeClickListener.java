/*
 * Flips the notice toggle before sending the update, so the screen changes at once;
 * UpdateNoticeResponseListener flips it back if the request fails.
 */
package com.branomex.upifa.supplier.profile;

import android.view.View;
import android.view.View.OnClickListener;

final class UpdateNoticeClickListener implements OnClickListener {
	
	final AnnouncementActivity activity;

	UpdateNoticeClickListener(AnnouncementActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {
		activity.toggleNoticeState();
		activity.updateNotice();
	}
}
