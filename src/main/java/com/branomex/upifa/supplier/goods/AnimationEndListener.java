/*
 * Runs when the bottom-panel hide animation started by ShowImagesAnimator ends. It sets the panel
 * to GONE and records footerHidden on the activity.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class AnimationEndListener implements AnimationListener {
	final ShowImagesAnimator parent;
	
	AnimationEndListener(ShowImagesAnimator parent) {
		this.parent = parent;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE also removes the panel from the layout, so it stops taking
		// space once the animation no longer covers it.
		parent.listener.activity.bottomPanel.setVisibility(View.GONE);
		parent.listener.activity.footerHidden = true;
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
	}
}
