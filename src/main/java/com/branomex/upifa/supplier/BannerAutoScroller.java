/*
 * Runnable that pages the home banner back and forth between its first and last page, posting
 * itself again on the home handler every 3000 ms.
 */
package com.branomex.upifa.supplier;

final class BannerAutoScroller implements Runnable {
	final HomeActivity home;	
	boolean forward = true;

	BannerAutoScroller(HomeActivity home) {
		this.home = home;
	}

	public final void run() {
		if (home.currentPage == home.banners.size() - 1) {
			forward = false;
		} else if (home.currentPage == 0) {
			forward = true;
		}

		// The current page is shown before the index steps, so the first run shows the starting
		// page.
		home.bannerPager.setCurrentItem(home.currentPage, true);

		if (forward) {
			home.currentPage++;
		} else {
			home.currentPage--;
		}

		home.handler.postDelayed(this, 3000);
	}

	
}
