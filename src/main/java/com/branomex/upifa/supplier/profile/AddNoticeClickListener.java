/*
 * Passes a click on the add-notice control on to the announcement activity's addNotice.
 */
package com.branomex.upifa.supplier.profile;

import android.view.View;

final class AddNoticeClickListener implements View.OnClickListener {
	
	final AnnouncementActivity activity;

	AddNoticeClickListener(AnnouncementActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {
		activity.addNotice();
	}
}
