/*
 * When the detail animation ends, the temporary image is hidden and released back to ImageCache so
 * a later animation can reuse it. Any exception from either step is caught and dropped.
 */
package com.branomex.anim;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.branomex.util.ImageCache;

final class DetailHideAnimationListener implements Animation.AnimationListener {
	
	private final ImageView view;
	
	DetailHideAnimationListener(ImageView view){
		this.view = view;
	}
	
	@Override
	public final void onAnimationEnd(Animation arg0) {
		try{
			view.setVisibility(View.GONE);
			ImageCache.getInstance(view.getContext()).release(view) ;
		}catch(Exception e){
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
