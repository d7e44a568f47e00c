package com.branomex.upifa.supplier.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.WebViewActivity;

public class WebPageTest extends AppTest {
	@Test
	public void webPage() throws Exception {
		// the web tile opens its page, which the server serves
		WebViewActivity web = fromHomeTile(signIn("13800000001", "123456"), "经营指南");
		WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.webview_container)).getChildAt(0);
		ShadowWebView page = shadowOf(view);
		String url = server.url() + "/page/guide";
		assertEquals(url, page.getLastLoadedUrl());
		// Robolectric's WebView fetches nothing: the page's title, as the server serves it, is handed to the app's client
		try (InputStream in = new URL(url).openStream()) {
			Matcher title = Pattern.compile("<title>(.*)</title>").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			assertTrue(title.find());
			page.getWebChromeClient().onReceivedTitle(view, title.group(1));
		}
		assertEquals("经营指南", web.getTitleManager().getTvSubject().getText().toString());

		// the JS bridge answers the network: 1 on Wi-Fi, 0 with none
		WebViewActivity.Js2JavaInterface js = (WebViewActivity.Js2JavaInterface) page.getJavascriptInterface("js2java");
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(1, js.getNetworkStatus());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(0, js.getNetworkStatus());

		// back goes back in the page's history first, then closes the screen
		page.pushEntryToHistory(url);
		page.pushEntryToHistory(server.url() + "/page/promo");
		// (the engine hands a key to the view's OnKeyListener; Robolectric's WebView has none, so it is called here)
		View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mListenerInfo"), "mOnKeyListener");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(keys.onKey(view, KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, page.getGoBackInvocations());
		assertEquals(view.copyBackForwardList().getCurrentItem().getTitle(), web.getTitleManager().getTvSubject().getText().toString());
		assertFalse(web.isFinishing());
		keys.onKey(view, KeyEvent.KEYCODE_BACK, back);
		assertTrue(web.isFinishing());
	}
}
