/*
 * Click handler that hides the soft keyboard through the new-goods screen's name input.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

import com.branomex.util.SysUtil;

final class HideKeyboardClickListener4 implements View.OnClickListener {
	final GoodNewActivity activity;

	HideKeyboardClickListener4(GoodNewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// The clicked view is ignored, so any view can carry this listener.
		SysUtil.hideSoftInput(activity.nameEdit);
	}
}
