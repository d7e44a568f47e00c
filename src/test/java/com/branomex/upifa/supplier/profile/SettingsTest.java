/*
 * Checks two settings rows. Clearing the cache must delete a file placed at the image loader's
 * cache path for an avatar URL. About us must first show its error view when the request fails,
 * then load the server's HTML into the web view after a tap on that view.
 */
package com.branomex.upifa.supplier.profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;

import com.branomex.image.cache.ImageLoader;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.User;

/** Settings (SystemSettingActivity): clear the cache, about us. */
public class SettingsTest extends ProfileAppTest {
	@Test
	public void clearCache() throws IOException {
		SystemSettingActivity settings = openSettings();
		// The three written bytes only need to exist at the loader's path; their content is never
		// read.
		File cached = ImageLoader.getInstance(settings).getCacheFile(server.url() + "/img/avatar_201.png");
		try (FileOutputStream out = new FileOutputStream(cached)) {
			out.write(new byte[] { 1, 2, 3 });
		}
		click(settings, R.id.setting_clear_cache);
		toast(settings.getString(R.string.text_cache_cleared));
		assertFalse(cached.exists());
	}

	/** About us: the HTML of user/about_me in the web view; errno ≠ 0 shows the error view, whose retry loads it. */
	@Test
	public void aboutUs() {
		SystemSettingActivity settings = openSettings();
		String token = User.getCurrentUser().token;
		// The expired token makes the about-us request fail, which brings up the error view.
		User.getCurrentUser().token = "expired";
		click(settings, R.id.setting_about_us);
		AboutUSActivity about = follow(settings);
		waitFor("the error view", () -> errorView(about) != null);
		View errorText = about.getLoadErrorView().getTextView();
		assertTrue(errorText.isShown());

		// a tap on the error view loads again
		User.getCurrentUser().token = token;
		assertTrue(errorView(about).performClick());
		WebView web = (WebView) about.findViewById(R.id.about_us_webview);
		waitFor("the about-us page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertEquals(server.data().about, shadowOf(web).getLastLoadDataWithBaseURL().data);
		assertFalse(errorText.isShown());
	}
}
