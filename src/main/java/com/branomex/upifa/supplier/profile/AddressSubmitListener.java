/*
 * On click, checks the address typed in SetAddressActivity and, if it passes, queues a request
 * that carries the encoded address in the URL. Replies go to AddressModifyResponseListener and
 * failures go to AddressModifyErrorListener.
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

final class AddressSubmitListener implements View.OnClickListener {
	AddressSubmitListener(SetAddressActivity that) {
		activity = that;
	}
	final SetAddressActivity activity;

	public final void onClick(View v) {
		// The text is trimmed first, so spaces at either end count toward neither length bound and
		// are not sent.
		String address = activity.addressEdit.getText().toString().trim();

		// The checks run in order: emoji, too short, too long. Only the first failing check is
		// toasted, and nothing is sent.
		if (EmojiFilter.containsEmoji(address)) {
			CustomToast.showToastMiddle(R.string.member_txt_catch_emoji);
        } else if (address.length() < activity.minLength) {
			CustomToast.showToastMiddle("名字不能少于" + activity.minLength + "个字");
		} else if (address.length() > activity.maxLength) {
			CustomToast.showToastMiddle("名字不能超过" + activity.maxLength + "位");
		} else {
			// Uri.encode percent-escapes spaces, ampersands and non-ASCII characters so they
			// cannot break the query string appended to the API URL.
			String params = "address=" + Uri.encode(address);
			JSONRequest addressModifyRequest = new JSONRequest(Api.User_Modify_Store_Address + params, new AddressModifyResponseListener(this, address), new AddressModifyErrorListener(this));
			NetworkHelper.getInstance().addToRequestQueue(addressModifyRequest);
		}
	}
}
