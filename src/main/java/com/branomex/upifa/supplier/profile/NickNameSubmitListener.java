/*
 * On click, checks the trimmed text in SetNickNameActivity's edit field. When it passes, it queues
 * a ContactUpdateRequest POST with NickNameResponseListener and NickNameErrorListener attached.
 */
package com.branomex.upifa.supplier.profile;

import android.view.View;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.ApiManager.Api;
import com.branomex.util.EmojiFilter;
import com.branomex.volley.extend.NetworkHelper;

final class NickNameSubmitListener implements View.OnClickListener {
	NickNameSubmitListener(SetNickNameActivity that) {
		activity = that;
	}
	final SetNickNameActivity activity;

	public final void onClick(View v) {
		String nickName = activity.nickEdit.getText().toString().trim();

		// The emoji, too-short and too-long checks run in order. The first failure shows a toast
		// and stops, so no request is sent.
		if (EmojiFilter.containsEmoji(nickName)) {
			CustomToast.showToastMiddle(R.string.member_txt_catch_emoji);
        } else if (nickName.length() < activity.minLength) {
			CustomToast.showToastMiddle("名字不能少于" + activity.minLength + "个字");
		} else if (nickName.length() > activity.maxLength) {
			CustomToast.showToastMiddle("名字不能超过" + activity.maxLength + "位");
		} else {
			
			// The name travels in the POST body through getParams, so unlike the address and
			// store-name flows it is not URL-encoded here.
			ContactUpdateRequest contactUpdateRequest = new ContactUpdateRequest(this, Api.User_Modify_User_Info, new NickNameResponseListener(this), new NickNameErrorListener(this), nickName);
			NetworkHelper.getInstance().addToRequestQueue(contactUpdateRequest);
		}
	}
}
