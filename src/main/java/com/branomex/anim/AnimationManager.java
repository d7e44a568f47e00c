/*
 * Plays a shrink-and-fly animation from a source ImageView toward a target point. A pooled
 * ImageView from ImageCache copies the source's drawable and is attached to the parent. It is
 * scaled down and translated from the source's screen position to the target, and a listener hides
 * it and returns it to the cache when the set ends. The two methods differ only in scale factor,
 * pivot and listener, and both subtract titleBarHeight from the y values.
 */
package com.branomex.anim;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.branomex.util.ImageCache;

public class AnimationManager {
	
	public static void showAnimation(final ViewGroup parent,final ImageView iImageViewLocation,final int [] result,final int titleBarHeight) {
		int [] iViewLocation = new int [2] ;
		// Screen coordinates are used as absolute offsets. The copy is added with no position
		// rules, so these values move it relative to where the parent lays it out.
		iImageViewLocation.getLocationOnScreen(iViewLocation);

		Log.e("showAnimation","location 1: " +
				"x: " + iViewLocation[0] +
				", y: " + iViewLocation[1]);
		
		Log.e("showAnimation","location 2: " +
		    		"x: " + result[0] +
		    		", y: " + result[1]);
		    
		ImageCache imageCache = ImageCache.getInstance(iImageViewLocation.getContext());
		ImageView iImageView = imageCache.get(iImageViewLocation.getContext());
		iImageView.setImageDrawable(iImageViewLocation.getDrawable());
		
		// A copy with no parent is added, sized like the source. A reused copy still attached is
		// only made visible again, because adding a view that already has a parent throws.
		if(iImageView.getParent() == null){
			parent.addView(iImageView, new RelativeLayout.LayoutParams(iImageViewLocation.getWidth(), iImageViewLocation.getHeight()));
		}else{
			iImageView.setVisibility(View.VISIBLE);
		}
		
		
		AnimationSet animationSet = new AnimationSet(false);
		// With fill-after off the copy snaps back when the set ends, so the end listener must hide
		// it.
		animationSet.setFillAfter(false);
		
		
		// The copy shrinks to 30% around a pivot at 1.5 widths right and 0.2 heights above its
		// top. For a 100x80 copy the pivot is (150, -16).
		ScaleAnimation scaleAnim = new ScaleAnimation(1.0f,0.3f, 1.0f, 0.3f,Animation.RELATIVE_TO_SELF, 1.5f,
				Animation.RELATIVE_TO_SELF, -0.2f);
		scaleAnim.setDuration(500);
		animationSet.addAnimation(scaleAnim);
		
		
		// Source at (40, 300), target (500, 80), width 100, title bar 50: x runs from 40 to 400
		// and y from 250 to 30.
		Animation anim = new TranslateAnimation( Animation.ABSOLUTE, iViewLocation[0], Animation.ABSOLUTE, result[0] - iImageViewLocation.getWidth(), Animation.ABSOLUTE, iViewLocation[1] - titleBarHeight,
				Animation.ABSOLUTE, result[1] - titleBarHeight + 0);
		
		animationSet.setAnimationListener(new HideAnimationListener(iImageView));
		
		
		// The set was built with shareInterpolator false, so only the 800 ms translation
		// accelerates, while the 500 ms scale runs linearly and then holds.
		anim.setInterpolator(new AccelerateInterpolator(1.5f));
		anim.setDuration(800);
		
		animationSet.addAnimation(anim);
		iImageView.startAnimation(animationSet);
	}
	
	public static void showDetailAnimation(final ViewGroup parent,final ImageView iImageViewLocation,final int [] result,final int titleBarHeight) {
		int [] iViewLocation = new int [2] ;
		iImageViewLocation.getLocationOnScreen(iViewLocation);

		Log.e("showAnimation","location 1: " +
				"x: " + iViewLocation[0] +
				", y: " + iViewLocation[1]);
		
		Log.e("showAnimation","location 2: " +
		    		"x: " + result[0] +
		    		", y: " + result[1]);
		    
		ImageCache imageCache = ImageCache.getInstance(iImageViewLocation.getContext());
		ImageView iImageView = imageCache.get(iImageViewLocation.getContext());
		iImageView.setImageDrawable(iImageViewLocation.getDrawable());
		
		if(iImageView.getParent() == null){
			parent.addView(iImageView, new RelativeLayout.LayoutParams(iImageViewLocation.getWidth(), iImageViewLocation.getHeight()));
		}else{
			iImageView.setVisibility(View.VISIBLE);
		}
		
		
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.setFillAfter(false);
		
		
		// This variant shrinks to 10% around a pivot at 0.9 width and 0.2 height inside the copy.
		ScaleAnimation scaleAnim = new ScaleAnimation(1.0f,0.1f, 1.0f, 0.1f,Animation.RELATIVE_TO_SELF, 0.9f,
				Animation.RELATIVE_TO_SELF, 0.2f);
		scaleAnim.setDuration(500);
		animationSet.addAnimation(scaleAnim);
		
		
		Animation anim = new TranslateAnimation( Animation.ABSOLUTE, iViewLocation[0], Animation.ABSOLUTE, result[0] - iImageViewLocation.getWidth(), Animation.ABSOLUTE, iViewLocation[1] - titleBarHeight,
				Animation.ABSOLUTE, result[1] - titleBarHeight + 0);
		
		animationSet.setAnimationListener(new DetailHideAnimationListener(iImageView));
		
		
		anim.setInterpolator(new AccelerateInterpolator(1.5f));
		anim.setDuration(800);
		
		animationSet.addAnimation(anim);
		iImageView.startAnimation(animationSet);
	}
	
    
}
