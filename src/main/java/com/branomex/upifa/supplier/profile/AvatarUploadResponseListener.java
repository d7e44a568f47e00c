/*
 * Applies the avatar upload reply. On errno 0 the new image URL is stored on the current user,
 * persisted and shown in the profile avatar view. A relogin errno broadcasts a need-login refresh,
 * and other errors show errmsg or a fixed failure toast.
 */
package com.branomex.upifa.supplier.profile;

import com.android.volley.Response.Listener;
import com.branomex.image.cache.ImageLoader;
import com.branomex.model.ReturnModel;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.util.BroadcastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class AvatarUploadResponseListener implements Listener<JSONObject> {
	final AvatarUploadTask task;

	AvatarUploadResponseListener(AvatarUploadTask task) {
		this.task = task;
	}

	public final void onResponse(JSONObject response) {
		try {
			int errno = response.getInt("errno");
			// errmsg may be absent; it is then null and the generic failure toast is used
			// when errno is neither 0 nor 30104.
			String errmsg = response.optString("errmsg", null);
			JSONObject dataJson = response.optJSONObject("data");

			if (errno == 0) {
				// data comes from optJSONObject, so a success reply without data throws here and
				// ends in the generic catch with the failure toast.
				User.getCurrentUser().image = dataJson.getString("image");
				User.update(User.getCurrentUser());

				ImageLoader.getInstance(task.activity.context).DisplayImage(
						User.getCurrentUser().image,
						task.activity.avatarImage, false);
			} else if (errno == ReturnModel.NEED_RELOGIN)
				BroadcastUtil.refreshNeedLogin();
			else if (errmsg != null)
				CustomToast.showToast(errmsg);
			else
				CustomToast.showToast("修改头像失败");
		} catch (JSONException e) {
			CustomToast.showToast("修改头像失败");
		} catch (Exception e) {
			CustomToast.showToast("修改头像失败");
		}
	}
}
