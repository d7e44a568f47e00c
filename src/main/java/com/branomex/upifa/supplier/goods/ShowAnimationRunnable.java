/*
 * Starts the top-hide animation on the detail screen's action bar with a fixed 200 ms duration. It
 * attaches a BarsHiddenAnimationListener that finishes hiding both bars when the animation ends.
 */
package com.branomex.upifa.supplier.goods;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.branomex.upifa.supplier.R;

final class ShowAnimationRunnable implements Runnable  {
	final GoodDetailActivity$GlobalLayoutListener listener;

	ShowAnimationRunnable(GoodDetailActivity$GlobalLayoutListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		Animation animation = AnimationUtils.loadAnimation(listener.activity.context, R.anim.top_get_hide);
		// setDuration overrides whatever duration the animation resource declares.
		animation.setDuration(200);
		listener.activity.actionBar.startAnimation(animation);
		animation.setAnimationListener(new BarsHiddenAnimationListener(this));
	}

}
