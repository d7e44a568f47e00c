/*
 * Click listener that detaches a given view from its container and marks it gone, ignoring the
 * clicked view; the home reference is only stored.
 */
package com.branomex.upifa.supplier;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

final class ViewRemoveListener implements OnClickListener {
	private final ViewGroup container;
	private final View view;
	final HomeActivity home;

	ViewRemoveListener(HomeActivity home, ViewGroup container, View view) {
		this.home = home;
		this.container = container;
		this.view = view;
	}

	public final void onClick(View v) {
		container.removeView(view);
		view.setVisibility(View.GONE);
	}
}
