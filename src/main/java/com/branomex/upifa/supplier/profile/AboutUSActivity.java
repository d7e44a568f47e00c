/*
 * Starts the about-us request as soon as the page is built and leaves the answer to the two
 * listeners, which both receive this activity.
 */
package com.branomex.upifa.supplier.profile;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.CommonHelper;

/**
 * About us: the HTML content from the server shown in a web view.
 */
public class AboutUSActivity extends BaseActivity {
	WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);

		getTitleManager().getTvSubject().setText("关于我们");

		webView = (WebView) findViewById(R.id.about_us_webview);

		showWaiting();
		CommonHelper.getAboutUS(new AboutUsContentListener(this), new AboutUsErrorListener(this));
	}

	/**
	 * Retries by repeating the onCreate request with new listeners, after showing the waiting view
	 * again.
	 */
	@Override
	public void onLoadErrorClicked(View v) {
		showWaiting();
		CommonHelper.getAboutUS(new AboutUsContentListener(this), new AboutUsErrorListener(this));
	}
}
