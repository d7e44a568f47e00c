/*
 * Passes the name field to SysUtil.hideSoftInput to hide the keyboard when the top touch area is
 * tapped.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

import com.branomex.util.SysUtil;

final class HideKeyboardClickListener implements View.OnClickListener {
	final GoodNewActivity activity;

	HideKeyboardClickListener(GoodNewActivity goodNewActivity) {
		this.activity = goodNewActivity;
	}

	@Override
	public final void onClick(View v) {
		SysUtil.hideSoftInput(activity.nameEdit);
	}
}
