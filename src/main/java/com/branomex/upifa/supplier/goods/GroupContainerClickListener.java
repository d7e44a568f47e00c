/*
 * Hides the soft keyboard when the group container of GoodDetailActivity is tapped, passing that
 * container to SysUtil.hideSoftInput.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

import com.branomex.util.SysUtil;

final class GroupContainerClickListener implements View.OnClickListener {

	final GoodDetailActivity activity;

	GroupContainerClickListener(GoodDetailActivity goodDetailActivity) {
		this.activity = goodDetailActivity;
	}

	@Override
	public final void onClick(View v) {
		SysUtil.hideSoftInput(activity.groupContainer);
	}
}
