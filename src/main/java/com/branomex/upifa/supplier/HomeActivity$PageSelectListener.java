/*
 * Moves the banner's page-indicator highlight: on each page selection it records the page as the
 * activity's current page, turns the previous dot back to normal and marks the new one current.
 */
package com.branomex.upifa.supplier;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

public class HomeActivity$PageSelectListener implements ViewPager.OnPageChangeListener {
	final HomeActivity activity;
	int previousPosition;
	public HomeActivity$PageSelectListener(HomeActivity activity) {
		this.activity = activity;
		previousPosition = 0;
		
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}
	@Override
	public void onPageScrollStateChanged(int arg0) {}
	@Override
	public void onPageSelected(int position) {
		try{
			// No dots exist for zero or one banner, so selection is ignored then.
			if (activity.navContainer.getChildCount() > 0) {
				activity.currentPage = position;
				ImageView lastIvNav = (ImageView) activity.navContainer.getChildAt(previousPosition);
				lastIvNav.setImageResource(R.drawable.icon_banner_normal);
				ImageView ivNav = (ImageView) activity.navContainer.getChildAt(position);
				ivNav.setImageResource(R.drawable.icon_banner_cur);
				previousPosition = position;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
