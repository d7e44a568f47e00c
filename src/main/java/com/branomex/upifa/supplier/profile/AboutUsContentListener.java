/*
 * Renders the about-us reply: it clears the waiting and error views, then shows data.content as
 * HTML, or shows the error view again on a nonzero errno.
 */
package com.branomex.upifa.supplier.profile;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

final class AboutUsContentListener implements Listener<JSONObject> {
	
	final AboutUSActivity activity;

	AboutUsContentListener(AboutUSActivity activity) {
		this.activity = activity;
	}

	public final void onResponse(final JSONObject response) {
		activity.hideWaiting();
		activity.hideErrorView();
		JSONObject dataJson = null;
		int errno = 0;
		try {
			errno = response.getInt("errno");

			if (errno == 0) {
				dataJson = response.getJSONObject("data");
				String content = dataJson.getString("content");
				// The HTML string goes straight into the web view, declared as UTF-8 text/html.
				activity.webView.loadDataWithBaseURL(null, content, "text/html",
						"utf-8", null);
			} else
				activity.showErrorView();

		} catch (JSONException e) {
			// A malformed reply is only logged, and both views stay hidden.
			e.printStackTrace();
		}
	}
}
