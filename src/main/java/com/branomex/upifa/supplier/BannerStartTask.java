/*
 * Runnable that starts the banner auto-scroll by posting it to the home handler.
 */
package com.branomex.upifa.supplier;

final class BannerStartTask implements Runnable {
	final HomeActivity home;

	BannerStartTask(HomeActivity home) {
		this.home = home;
	}

	public final void run() {
		home.handler.post(home.autoScroll);
	}
}
