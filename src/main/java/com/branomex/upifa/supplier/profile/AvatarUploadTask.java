/*
 * Queues the avatar upload request for imagePath against the user-info modify endpoint, together
 * with the response and error listeners that update the profile activity or report back to it.
 */
package com.branomex.upifa.supplier.profile;

import com.branomex.upifa.supplier.dal.ApiManager.Api;
import com.branomex.volley.extend.NetworkHelper;

final class AvatarUploadTask implements Runnable {
	
	final UserProfileActivity activity;
	private final String imagePath;

	AvatarUploadTask(UserProfileActivity activity, String imagePath) {
		this.activity = activity;
		this.imagePath = imagePath;
	}

	public final void run() {

		AvatarUploadRequest jsonRequest = new AvatarUploadRequest(this,
				Api.User_Modify_User_Info, new AvatarUploadResponseListener(
						this), new AvatarUploadErrorListener(this), imagePath);
		NetworkHelper.getInstance().addToRequestQueue(jsonRequest);
	}
}
