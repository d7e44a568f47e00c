/*
 * Holds one final reference to a PullToRefreshWebView2 for use within this package.
 */
package com.pulltorefresh.library.extras;

final class WebViewHolder {
	
	final PullToRefreshWebView2 view;
	
	WebViewHolder(PullToRefreshWebView2 view){
		this.view = view;
	}
}
