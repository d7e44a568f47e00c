/*
 * Opens SetNickNameActivity with startActivity, so no result comes back; UserProfileActivity
 * refreshes the shown contact in onResume instead.
 */
package com.branomex.upifa.supplier.profile;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class NicknameClickListener implements OnClickListener {
	
	final UserProfileActivity activity;

	NicknameClickListener(UserProfileActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {
		Intent intent = new Intent(activity.context, SetNickNameActivity.class);
		activity.startActivity(intent);
	}
}
