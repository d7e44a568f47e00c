/*
 * Static entry points for app-wide server calls: most build a Volley request against an ApiManager
 * endpoint, often with one caller value appended, and hand it to the shared NetworkHelper queue.
 * Typed replies go through GsonRequest and raw replies through JSONRequest. Results reach the
 * caller only through the listener and error listener passed in, and no state is kept between
 * calls. Form uploads skip the queue and run as a MultipartUploadTask on a new thread.
 * addFormField writes one text part of a multipart body into a StringBuilder.
 */
package com.branomex.upifa.supplier.dal;

import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.JsonDeserializer;
import com.branomex.upifa.supplier.model.AppInfo;
import com.branomex.upifa.supplier.model.AppInfoModel;
import com.branomex.upifa.supplier.model.HomeModel;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.volley.extend.GsonRequest;
import com.branomex.volley.extend.JSONRequest;
import com.branomex.volley.extend.NetworkHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommonHelper {

	/* appends one plain-text form-data part to the request body */
	static void addFormField(String boundary, String prefix, String lineEnd, String charset,
			StringBuilder sb, String name, String value) {
		// Each part opens with the prefix and boundary on their own line. For example, prefix
		// "--", boundary "B", lineEnd "\r\n", charset "UTF-8", name "shop" and value "x" append
		// --B, the three header lines, an empty line, then x, each ended by \r\n.
		sb.append(prefix);
		sb.append(boundary);
		sb.append(lineEnd);
		// The name must not hold a quote or a line break, since it is written between quotes with
		// no escaping.
		sb.append("Content-Disposition: form-data; name=\"" + name + "\"" + lineEnd);
		sb.append("Content-Type: text/plain; charset=" + charset + lineEnd);
		sb.append("Content-Transfer-Encoding: 8bit" + lineEnd);
		// This empty line ends the part's headers, and the value follows it unchanged.
		sb.append(lineEnd);
		sb.append(value);
		sb.append(lineEnd);
	}

	public static void checkNewVersion(String mobile,
			Listener<AppInfoModel> listener, ErrorListener errListener) {
		// The request gets both deserializers in one map keyed by class: one for AppInfoModel and
		// one for AppInfo.
		HashMap<Class<?>, JsonDeserializer<?>> deserializers = new HashMap<Class<?>, JsonDeserializer<?>>();
		deserializers.put(AppInfoModel.class,
				new AppInfoModel.AppInfoModelDeserializer());
		deserializers.put(AppInfo.class, new AppInfoModel.AppInfoDeserializer());
		// The mobile value is appended to the version endpoint as is, with no separator or
		// encoding added here.
		GsonRequest<AppInfoModel> webRequest = new GsonRequest<AppInfoModel>(
				ApiManager.Api.Api_Get_Version + mobile, AppInfoModel.class,
				deserializers, listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest);
	}

	public static void getAboutUS(
			Listener<JSONObject> listener, ErrorListener errListener) {
		JSONRequest webRequest = new JSONRequest(
				ApiManager.Api.User_About_Me, listener,
				errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest);
	}

	public static void getHomePage(String tag,String user_id,
			Listener<HomeModel> listener, ErrorListener errListener) {
		GsonRequest<HomeModel> webRequest = new GsonRequest<HomeModel>(
				ApiManager.Api.HomePage_Load + user_id,
				HomeModel.class, new HomeModel.HomeModelDeserializer(),
				listener, errListener);
		// Unlike checkNewVersion, getAboutUS and getSplashBackground, this request is queued under
		// the caller's tag.
		NetworkHelper.getInstance().addToRequestQueue(webRequest,tag);
	}

	/* get splash background */
	public static void getSplashBackground(String lastDate,
			Response.Listener<ModelBase> listener, Response.ErrorListener errListener) {
		// lastDate is appended to an endpoint from ApiManager.ApiLogout rather than
		// ApiManager.Api, and the reply is parsed as a plain ModelBase.
		GsonRequest<ModelBase> webRequest = new GsonRequest<ModelBase>(
				ApiManager.ApiLogout.Setting_Splash+lastDate,
				ModelBase.class, new ModelBase.ModelBaseDeserializer(),
				listener, errListener);
		NetworkHelper.getInstance().addToRequestQueue(webRequest);
	}

	/**
	 * Sends form data on a background thread.
	 */
	public static void sendFormData(String method,final String url,final Map<String, String> params,final List<String> paths) {
		// The upload runs on a new plain thread, not through the Volley queue, and nothing is
		// reported back to the caller.
		new Thread(new MultipartUploadTask(url, method, params, paths)).start();
	}
	public static void sendFormData(String method,final String url,final Map<String,String> params) {
		// The caller's method is kept, and the upload task receives null in place of a path list.
		sendFormData(method, url, params, null);
	}
	public static void sendFormData(final String url,final Map<String, String> params) {
		// Callers that pass no method send with GET.
		sendFormData("GET", url, params, null);
	}

}
