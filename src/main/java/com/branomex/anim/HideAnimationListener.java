/*
 * When the fly animation ends, the temporary image is hidden and handed back to ImageCache for
 * reuse by later animations. Exceptions from hiding or releasing are caught and ignored.
 */
package com.branomex.anim;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.branomex.util.ImageCache;

final class HideAnimationListener implements Animation.AnimationListener {
	
	private final ImageView view;
	
	HideAnimationListener(ImageView view){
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
