/*
 * Keeps the detail screen's row of navigation dots in step with the image pager. On each page
 * selection it resets the dot at the last remembered page to the plain image and marks the dot at
 * the new position as active.
 */
package com.branomex.upifa.supplier.goods;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.branomex.upifa.supplier.R;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
	/**
	 * Index of the dot now marked active, starting at 0 for the first page.
	 */
	int currentPage = 0;
	final GoodDetailActivity activity;

	PageChangeListener(GoodDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		int count = activity.navDots.getChildCount();
		// With no dots, nothing changes and currentPage stays where it was. For example, going
		// from page 0 to 2 clears dot 0, lights dot 2 and stores 2.
		if (count > 0) {
			View view = activity.navDots.getChildAt(currentPage);
			((ImageView) view).setImageResource(R.drawable.pager_nav_point);
			view = activity.navDots.getChildAt(position);
			((ImageView) view).setImageResource(R.drawable.pager_nav_point_active);
			currentPage = position;
		}
	}
}
