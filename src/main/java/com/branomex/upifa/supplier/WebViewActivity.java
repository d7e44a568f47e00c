/*
 * Shows the page from the url extra in a WebViewWidget created in code and added to the
 * webview_container layout. JavaScript is enabled and Js2JavaInterface is exposed to pages as
 * js2java, so scripts can ask for the network type. A chrome client drives the progress bar, or
 * hides the waiting indicator when there is no bar, and copies page titles into the title bar.
 */
package com.branomex.upifa.supplier;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.branomex.ui.widget.WebViewWidget;
import com.branomex.util.NetworkUtil;
import com.branomex.util.Util;

public class WebViewActivity extends BaseActivity {

	public static class Js2JavaInterface {
		final WebViewActivity activity;

		public Js2JavaInterface(WebViewActivity activity) {
			this.activity = activity;
		}

		@JavascriptInterface
		public int getNetworkStatus() {
			int status = 0;

			if (NetworkUtil.hasWifi()) {
				status = 1;
				Util.LogE("network", "wifi");
			} else if (NetworkUtil.has3G()) {
				status = 2;
				Util.LogE("network", "3g");
			} else if (NetworkUtil.hasNetwork()) {
				Util.LogE("network", "2g");
				status = 3;
			} else {
				Util.LogE("network", "no");
			}

			return status;
		}

		@JavascriptInterface
		public void jsLog(String name) {

		}
	}

	String jsBridgeName = "js2java";

	LinearLayout container;

	WebViewWidget webView;

	ProgressBar progressBar;

	String url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity);

		url = getIntent().getStringExtra("url");
		container = (LinearLayout) findViewById(R.id.webview_container);

		// webView starts null in each new instance, so this block runs on every onCreate.
		if (webView == null) {
			webView = new WebViewWidget(this);
			WebSettings settings = webView.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setUseWideViewPort(false);
			settings.setLoadWithOverviewMode(true);
			settings.setSupportZoom(false);
			webView.addJavascriptInterface(new Js2JavaInterface(this),
					jsBridgeName);

			// The key and page clients are separate classes that receive this activity.
			WebBackKeyListener listener = new WebBackKeyListener(this);
			webView.setOnKeyListener(listener);

			WebPageClient client = new WebPageClient(this);
			webView.setWebViewClient(client);

			webView.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onProgressChanged(WebView view, int progress) {
					if (progressBar != null) {
						// At 100 the bar hides; a lower value shows it again if hidden and sets
						// its progress.
						if (progress == 100) {
							progressBar.setVisibility(View.GONE);
						} else {
							if (progressBar.getVisibility() == View.GONE) {
								progressBar.setVisibility(View.VISIBLE);
							}
							progressBar.setProgress(progress);
						}
					} else {
						// With no progress bar, the first non-zero progress hides the waiting
						// indicator.
						if (progress > 0) {
							hideWaiting();
						}
					}
					super.onProgressChanged(view, progress);
				}

				@Override
				public void onReceivedTitle(WebView view, String title) {
					super.onReceivedTitle(view, title);
					// Each received page title replaces the subject text in the title bar.
					getTitleManager().getTvSubject().setText(title);
				}
			});
			container.addView(webView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}

		webView.loadUrl(url);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Stops any load in progress and clears the field.
		if (webView != null) {
			webView.stopLoading();
			webView = null;
		}
	}
}
