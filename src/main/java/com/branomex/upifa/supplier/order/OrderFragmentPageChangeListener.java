/*
 * Keeps the activity's tab bar in step with the pager: selecting page n selects tab n, while
 * scroll progress and scroll state changes are ignored.
 */
package com.branomex.upifa.supplier.order;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class OrderFragmentPageChangeListener implements OnPageChangeListener {
	final OrderFragmentActivity activity;
	
	OrderFragmentPageChangeListener(OrderFragmentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPageScrollStateChanged(int index) {
		
	}
	
	@Override
	public final void onPageScrolled(int index, float val, int intVal) {
		
	}
	
	@Override
	public final void onPageSelected(int index) {
		activity.tabView.setCurrentItem(index);
	}
}
