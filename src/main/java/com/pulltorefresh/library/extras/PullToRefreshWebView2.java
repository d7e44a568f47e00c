package com.pulltorefresh.library.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh around a WebView; a pull starts when the page is scrolled to its top.
 */
public class PullToRefreshWebView2 extends PullToRefreshBase<WebView> {

	public PullToRefreshWebView2(Context context) {
		super(context);
	}

	public PullToRefreshWebView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected WebView createRefreshableView(Context context, AttributeSet attrs) {
		WebView webView = new WebView(context, attrs);
		// As with the other wrappers, the tag's id stays with this layout, so findViewById finds
		// it and not the WebView.
		webView.setId(android.view.View.NO_ID);
		return webView;
	}

	@Override
	protected boolean isReadyForPull() {
		// Only a page at its very top lets a pull start.
		return getRefreshableView().getScrollY() == 0;
	}
}
