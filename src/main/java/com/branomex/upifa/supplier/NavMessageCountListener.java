/*
 * Handles the message-count response for NavActivity. It clears the activity's loginChecked flag
 * first. On errno 0 it reads the integer "count" from the response data and passes it to
 * refreshMessageTab, and on NEED_RELOGIN it broadcasts a relogin refresh.
 */
package com.branomex.upifa.supplier;

import com.branomex.model.ReturnModel;
import com.branomex.upifa.supplier.util.BroadcastUtil;
import com.branomex.volley.extend.JSONBaseObject;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

import org.json.JSONException;

final class NavMessageCountListener extends ResponseListener {
	final NavActivity navActivity;

	NavMessageCountListener(final NavActivity navActivity) {
		this.navActivity = navActivity;
	}

	@Override
	public final void response(final ResultBase rb) {
		final JSONBaseObject result = (JSONBaseObject) rb;
		navActivity.loginChecked = false;

		try {
			if (result.errno == 0) {
				final int count = result.data.getInt("count");
				navActivity.refreshMessageTab(count);
			} else if (result.errno == ReturnModel.NEED_RELOGIN) {
				BroadcastUtil.refreshNeedLogin();
			}
		} catch (final JSONException e) {
			// Data without an integer "count" ends up here, and the message tab is left unchanged.
			e.printStackTrace();
		}
	}

}
