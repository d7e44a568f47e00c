/*
 * Key listener for WebViewActivity's WebView that turns Back into history navigation. It hides the
 * waiting indicator on every key event, goes back one page and retitles the screen when history
 * allows it, and otherwise finishes the activity.
 */
package com.branomex.upifa.supplier;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;

final class WebBackKeyListener implements View.OnKeyListener {
	final WebViewActivity webActivity;

	WebBackKeyListener(final WebViewActivity webActivity) {
		this.webActivity = webActivity;
	}

	@Override
	public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		webActivity.hideWaiting();
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_BACK && webActivity.webView.canGoBack()) {
				webActivity.webView.goBack();
				// The title comes from a fresh copy of the back-forward list taken after goBack.
				final WebBackForwardList bl = webActivity.webView.copyBackForwardList();
				webActivity.getTitleManager().getTvSubject()
						.setText(bl.getCurrentItem().getTitle());
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_BACK && !webActivity.webView.canGoBack()) {
				// The event is not consumed here, so false is still returned after finishing.
				webActivity.finish();
			}
		}
		return false;
	}

}
