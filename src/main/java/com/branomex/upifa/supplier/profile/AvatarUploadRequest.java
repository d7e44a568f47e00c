/*
 * Builds the avatar upload POST, whose form carries the session token, the image file encoded as
 * Base64 and a fixed png type.
 */
package com.branomex.upifa.supplier.profile;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.util.Util;
import com.branomex.volley.extend.JSONRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

final class AvatarUploadRequest extends JSONRequest {
	
	final AvatarUploadTask task;
	private final String imagePath;

	AvatarUploadRequest(AvatarUploadTask task, String url,
			Listener<JSONObject> listener, ErrorListener errorListener,
			String imagePath) {
		super(Method.POST, url, listener, errorListener);
		this.task = task;
		this.imagePath = imagePath;
	}

	/**
	 * Each call reads and encodes the file anew, so imagePath must still exist and a current user
	 * must be set when this runs.
	 */
	public final Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", User.getCurrentUser().token);
		final String base64Image = Util.convertImageToBase64(imagePath);
		params.put("image", base64Image);
		params.put("type", "png");
		Util.LogE("UploadImage", base64Image);
		return params;
	}
}
