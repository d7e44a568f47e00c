/*
 * Handles the splash background response. When errno is 0 and extra holds a non-blank "splash"
 * value, it compares that trimmed key with the one saved under Key_Splash_Background, and asks the
 * manager to download only when they differ.
 */
package com.branomex.upifa.supplier.util;

import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.util.Util;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

import org.apache.commons.lang.StringUtils;

final class SplashResponseListener extends ResponseListener {

	final BackgroundManager manager;

	SplashResponseListener(BackgroundManager manager) {
		this.manager = manager;
	}

	@Override
	public final void response(ResultBase result) {
		ModelBase mb = (ModelBase) result;
		if (mb != null && mb.errno == 0) {
			if (mb.extra != null && mb.extra.containsKey("splash")) {
				Object obj = mb.extra.get("splash");
				if (obj != null) {
					String key = obj.toString().trim();
					if (!"".equals(key)) {
						Util.LogE("Splash", "downloadBackground: new key:" + key);
						final String SPLASH_BACKGROUND_MD5 = SPManager.get(SPManager.Key_Splash_Background, null);
						Util.LogE("Splash", "downloadBackground: old key:" + SPLASH_BACKGROUND_MD5);
						// StringUtils.equals treats a missing saved key (null) as different from
						// any key, so the first response with a key always starts a download.
						if (StringUtils.equals(key, SPLASH_BACKGROUND_MD5)) {
							Util.LogE("Splash", "downloadBackground: equal");
						} else {
							Util.LogE("Splash", "downloadBackground: not equal, to download");
							manager.download(key);
						}
					}
				}
			}
		}
	}

}
