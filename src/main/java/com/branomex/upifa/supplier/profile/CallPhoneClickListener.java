/*
 * Click handler for a DialogCommon shown from ProfileActivity. It closes the dialog and asks
 * SysUtil to call the number stored in the app's string resources.
 */
package com.branomex.upifa.supplier.profile;

import android.view.View;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.ui.widget.DialogCommon;
import com.branomex.util.SysUtil;

final class CallPhoneClickListener implements View.OnClickListener {
	CallPhoneClickListener(ProfileActivity that, DialogCommon dialog) {
		activity = that;
		this.dialog = dialog;
	}

	final ProfileActivity activity;
	private final DialogCommon dialog;

	public final void onClick(View v) {
		this.dialog.dismiss();
		// The tel: prefix turns the stored number into a dialer URI.
		String tel = "tel:" + activity.getString(R.string.phone_number);
		SysUtil.phoneCall(activity.context, tel);
	}
}
