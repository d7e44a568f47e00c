/*
 * On click, checks the store name typed in SetStoreActivity and, if it passes, queues a request
 * with the encoded name in the URL. Replies go to StoreNameResponseListener and failures go to
 * SettingsErrorToastListener.
 */
package com.branomex.upifa.supplier.profile;

import android.net.Uri;
import android.view.View;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.ApiManager.Api;
import com.branomex.util.EmojiFilter;
import com.branomex.volley.extend.JSONRequest;
import com.branomex.volley.extend.NetworkHelper;

final class StoreNameSubmitListener implements View.OnClickListener {
	StoreNameSubmitListener(SetStoreActivity that) {
		activity = that;
	}
	final SetStoreActivity activity;

	public final void onClick(View v) {
		// Trimming first means surrounding spaces are neither counted nor sent.
		String storeName = activity.storeEdit.getText().toString().trim();

		// Emoji, then minimum length, then maximum length are checked. The first failure shows a
		// toast and no request is made.
		if (EmojiFilter.containsEmoji(storeName)) {
			CustomToast.showToastMiddle(R.string.member_txt_catch_emoji);
        } else if (storeName.length() < activity.minLength) {
			CustomToast.showToastMiddle("名字不能少于" + activity.minLength + "个字");
		} else if (storeName.length() > activity.maxLength) {
			CustomToast.showToastMiddle("名字不能超过" + activity.maxLength + "位");
		} else {
			// Uri.encode escapes characters such as spaces and & so the name stays a single value
			// in the query string.
			String params = "name=" + Uri.encode(storeName);
			JSONRequest storeNameModifyRequest = new JSONRequest(Api.User_Modify_Store_Name + params, new StoreNameResponseListener(this, storeName), new SettingsErrorToastListener(this));
			NetworkHelper.getInstance().addToRequestQueue(storeNameModifyRequest);
		}
	}
}
