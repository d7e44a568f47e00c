/*
 * Opens AuthCodeActivity from the login screen without finishing it, so Back from the code screen
 * returns to login.
 */
package com.branomex.upifa.supplier.auth;

import android.content.Intent;
import android.view.View;

final class OpenAuthCodeClickListener implements View.OnClickListener {
	final LoginActivity activity;

	OpenAuthCodeClickListener(final LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(activity.context, AuthCodeActivity.class);
		activity.startActivity(intent);
	}

}
