/*
 * Infers soft keyboard visibility on each layout pass from how much shorter the content view is
 * than the window root. It keeps the activity's keyboardVisible, footerHidden and bottom panel in
 * step.
 */
package com.branomex.upifa.supplier.goods;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

public class GoodNewActivity$GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final GoodNewActivity activity;
	public GoodNewActivity$GlobalLayoutListener(GoodNewActivity goodNewActivity) {
		this.activity = goodNewActivity;
	}

	@Override  
	public void onGlobalLayout() {
		int heightDiff = activity.rootView.getRootView().getHeight() - activity.rootView.getHeight();  
		// A gap over 100 px counts as keyboard shown; for example, a root of 1920 and content of
		// 1100 gives 820.
		if (heightDiff > 100) {
			if(!activity.keyboardVisible){
				// Runs only on the hidden-to-shown change, posting ShowImagesAnimator after 10 ms.
				new Handler().postDelayed(new ShowImagesAnimator(this), 10);
			}
			activity.keyboardVisible = true;
		}
		else {  
			// On the shown-to-hidden change the bottom panel is made visible again and
			// footerHidden is cleared.
			if(activity.keyboardVisible){
				activity.keyboardVisible = false;
				activity.bottomPanel.setVisibility(View.VISIBLE);
				activity.footerHidden = false;
			}

		}  
	}
}
