/*
 * Plays anim_bottom_panel_hide on GoodNewActivity's bottom panel, with the duration forced to 200
 * ms over the resource's own value. AnimationEndListener then sets the panel GONE and flags
 * footerHidden.
 */
package com.branomex.upifa.supplier.goods;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.branomex.upifa.supplier.R;

final class ShowImagesAnimator implements Runnable {
	final GoodNewActivity$GlobalLayoutListener listener;
	
	ShowImagesAnimator(GoodNewActivity$GlobalLayoutListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		Animation animHide = AnimationUtils.loadAnimation(listener.activity.context, 
				R.anim.anim_bottom_panel_hide);
		animHide.setDuration(200);
		listener.activity.bottomPanel.startAnimation(animHide);
		// 为动画设置监听器，动画完成之后，则让面板消失
		animHide.setAnimationListener(new AnimationEndListener(this));
	}
}
