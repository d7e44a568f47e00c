/*
 * When the top-hide animation ends, both the action bar and the bottom bar are set to GONE and the
 * activity is flagged as bottomHidden. The start and repeat callbacks do nothing.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;
import android.view.animation.Animation;

final class BarsHiddenAnimationListener implements Animation.AnimationListener {
	final ShowAnimationRunnable runnable;

	BarsHiddenAnimationListener(ShowAnimationRunnable runnable) {
		super();
		this.runnable = runnable;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		// GONE rather than INVISIBLE also frees the space the bars took in the layout once the
		// slide-out has played.
		runnable.listener.activity.actionBar.setVisibility(View.GONE);
		runnable.listener.activity.bottomBar.setVisibility(View.GONE);
		// 隐藏底部边栏即视为隐藏
		runnable.listener.activity.bottomHidden = true;
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}
}
