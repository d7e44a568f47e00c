/*
 * Pull-to-refresh listener for the home scroll view that loads nothing itself; it only ends the
 * refresh animation through RefreshCompleteTask two seconds later.
 */
package com.branomex.upifa.supplier;

import android.os.Handler;
import android.widget.ScrollView;

import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

final class HomeRefreshListener implements
		OnRefreshListener<ScrollView> {
	final HomeActivity home;
	
	HomeRefreshListener(HomeActivity home) {
		this.home = home;
	}

	public final void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The new Handler is bound to the calling thread's looper.
		Handler handler = new Handler();
		
		handler.postDelayed(new RefreshCompleteTask(this), 2000);
	}
}
