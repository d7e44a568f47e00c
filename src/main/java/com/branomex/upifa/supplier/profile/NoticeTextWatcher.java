/*
 * Keeps the remaining-character counter in step with the notice editor.
 */
package com.branomex.upifa.supplier.profile;

import android.text.Editable;
import android.text.TextWatcher;

final class NoticeTextWatcher implements TextWatcher {
	
	final AnnouncementActivity activity;

	NoticeTextWatcher(AnnouncementActivity activity) {
		this.activity = activity;
	}

	public final void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {
	}

	public final void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
	}

	public final void afterTextChanged(final Editable s) {
		final int contentLength = s.toString().length();
		// Only afterTextChanged does any work: with maxLength 200 and 180 characters typed, the
		// counter shows 20, and it would go negative if the text ran past maxLength.
		activity.countText.setText(activity.maxLength - contentLength + "");
	}
}
