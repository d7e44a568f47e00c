/*
 * Watches layout changes of the detail screen's content view to detect the soft keyboard by
 * height. The first time the content view becomes over 100 pixels shorter than the window root, it
 * posts a ShowAnimationRunnable after 10 ms and marks the keyboard visible. When the difference
 * drops back, it shows the action bar and bottom bar again and clears the hidden flag.
 */
package com.branomex.upifa.supplier.goods;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

public class GoodDetailActivity$GlobalLayoutListener implements
		ViewTreeObserver.OnGlobalLayoutListener {

	final GoodDetailActivity activity;

	public GoodDetailActivity$GlobalLayoutListener(GoodDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {

		// Example: a root of 1920 px and content of 1100 px give a difference of 820, so the
		// keyboard counts as shown. A difference of 60 from status or navigation bars does not.
		int heightDiff = this.activity.rootView.getRootView().getHeight()
				- this.activity.rootView.getHeight();
		if (heightDiff > 100) { // if more than 100 pixels, its probably a
			// keyboard...
			if(!this.activity.keyboardVisible){
				Handler handler=new Handler();  
		        handler.postDelayed(new ShowAnimationRunnable(this), 10);
			}
			this.activity.keyboardVisible = true;
		}else if (this.activity.keyboardVisible) {
			this.activity.keyboardVisible = false;
			this.activity.actionBar.setVisibility(View.VISIBLE);
			this.activity.bottomBar.setVisibility(View.VISIBLE);
			this.activity.bottomHidden = false;
		}
	}
}
