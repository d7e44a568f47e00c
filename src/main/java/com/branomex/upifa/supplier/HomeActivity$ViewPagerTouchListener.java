/*
 * Handles touches on the banner pager. It pauses auto-scroll while a finger is down, schedules its
 * resume 1500 ms after release, and turns a near-stationary touch into opening the current
 * banner's page.
 */
package com.branomex.upifa.supplier;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

public class HomeActivity$ViewPagerTouchListener implements View.OnTouchListener {
	float downX;
	float downY;
	final HomeActivity activity;

	public HomeActivity$ViewPagerTouchListener(HomeActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A resume task can only still be pending within 1500 ms of the last release, since
			// that is its posting delay.
			if (System.currentTimeMillis() - activity.lastTouchTime < 1500) {
				activity.handler.removeCallbacks(activity.resumeAutoScroll);
			}
			activity.handler.removeCallbacks(activity.autoScroll);
			downX = event.getX();
			downY = event.getY();
			activity.scrollView.requestDisallowInterceptTouchEvent(true);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.lastTouchTime = System.currentTimeMillis();
			activity.handler.postDelayed(activity.resumeAutoScroll, 1500);

			// Movement under 5 px on both axes counts as a tap.
			if (Math.abs(event.getX() - downX) < 5
					&& Math.abs(event.getY() - downY) < 5) {
				if (activity.bannerPager.getCurrentItem() < activity.banners.size()) {
					Intent intent = new Intent(activity.context,
							WebViewActivity.class);
					intent.putExtra("url",
							activity.banners.get(activity.bannerPager.getCurrentItem()).resource);
					activity.startActivity(intent);
				}
			}
			activity.scrollView.requestDisallowInterceptTouchEvent(false);
		}
		// Returning false leaves the event to the pager, so swiping still works.
		return false;
	}
}
