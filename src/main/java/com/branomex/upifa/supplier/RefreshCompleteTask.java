/*
 * Runnable that ends the pull-to-refresh animation on the home scroll view, reached through its
 * HomeRefreshListener.
 */
package com.branomex.upifa.supplier;

final class RefreshCompleteTask implements Runnable {
	final HomeRefreshListener refreshListener;

	RefreshCompleteTask(HomeRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public final void run() {
		refreshListener.home.scrollView
				.onRefreshComplete();
	}
}
