/*
 * WebViewClient that ties WebViewActivity's waiting indicator to page loading. It calls
 * showWaiting when a page starts, and hideWaiting when the page finishes or a load error is
 * reported, so a failed load does not leave the indicator showing.
 */
package com.branomex.upifa.supplier;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebPageClient extends WebViewClient {
	final WebViewActivity webActivity;

	WebPageClient(final WebViewActivity webActivity) {
		this.webActivity = webActivity;
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		webActivity.hideWaiting();
	}

	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		webActivity.showWaiting();
	}

	@Override
	public final void onReceivedError(final WebView view, final int errorCode, final String description,
			final String failingUrl) {
		webActivity.hideWaiting();
	}
}
