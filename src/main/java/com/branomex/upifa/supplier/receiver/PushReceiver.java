/*
 * Connects the push SDK to the app. registerPush(Context) starts the SDK, and its broadcasts
 * arrive in onReceive. When a client id arrives, onReceive saves it and sends it to the server
 * with user, device and version details. A payload broadcast is parsed into a PushItem; if it is
 * addressed to the current user, it may raise a notification and prompts the open message screens
 * to refresh.
 */
package com.branomex.upifa.supplier.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.model.AppInfo;
import com.branomex.upifa.supplier.model.PushItem;
import com.branomex.upifa.supplier.msg.MessageActionActivity;
import com.branomex.upifa.supplier.util.BroadcastUtil;
import com.branomex.upifa.supplier.util.NotifSender;
import com.branomex.upifa.supplier.util.SPManager;
import com.branomex.upifa.supplier.util.UpgradeUtil;
import com.branomex.util.SysUtil;
import com.branomex.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Getui回调
 */
public class PushReceiver extends BroadcastReceiver {

	public static void registerPush(Context context) {
		Util.LogE("Push", "Push clientid:" + null);
		PushManager.getInstance().initialize(context);
	}

	// 注册推送token到服务端
	public static void registerPush(String pushId) {
		String versionName = "";
		AppInfo appVersion = UpgradeUtil.getAppVersion();
		if (appVersion != null) {
			versionName = appVersion.client_version_name;
		}
		String params = "user_id=" + User.getCurrentUser().user_id
				+ "&device_id=" + SysUtil.getDeviceId() + "&push_token="
				+ pushId + "&app_name=usupp&device_type=android"
				+ "&client_version=" + versionName;
		User.registerPush(params, new RegisterResponseListener(),
				new RegisterErrorListener());
	}

	/**重新注册PUSH*/
	public static void registerPushRetry(Context context){
		// Re-initialises the SDK only while no client id is saved; after an action 10002 broadcast
		// has stored one, this call does nothing.
		if(SPManager.get("getui_client_id",null) == null){
			PushManager.getInstance().initialize(context);
		}
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// Every broadcast, the client id one included, is ignored while logged out; a missing
			// extras bundle throws and is caught below.
			if (User.isLogin()) {
				Bundle bundle = intent.getExtras();
				Log.d("GetuiSdkDemo",
						"onReceive() action=" + bundle.getInt("action"));

				switch (bundle.getInt("action")) {
				// 个推返回的透传消息
				case 10001:
					byte[] payload = bundle.getByteArray("payload");
					if (payload != null) {
						String data = new String(payload); // 解析成String格式的msg
						PushItem pushData = parsePushItem(data);
						// A null item means the JSON was malformed or lacked a required key, and
						// the message is dropped.
						if (pushData != null) {
							// 判断推送给当前用户
							if (User.getCurrentUser().user_id
									.equals(pushData.user_id)) {
								// 不屏蔽推送 & 若当前不在对应页面，则显示通知
								if (!SPManager.get("isDisableMessagePush", false)) {
									// The notification is skipped only when the chat screen is in
									// front and showing this sender; a different peer_id or a
									// backgrounded screen still notifies.
									if (MessageActionActivity.peer_id != null
											&& MessageActionActivity.peer_id
													.equals(pushData.sender_id)
											&& MessageActionActivity.isFront) {
										Util.LogE("Receiver",
												"Current window is same with message");
									} else {
										NotifSender.showFeedNotification(
												context, 0, pushData);
									}
								}

								// 普通消息&交易消息 才刷新
								if (pushData.notify_type == 0) {
									// 对应消息刷新
									if (pushData.type_code == 3
											|| pushData.type_code == 4
											|| pushData.type_code == 5) {
										// parsePushItem sets type_code to 0 when the key is
										// absent, so only payloads that carry 3, 4 or 5 refresh
										// the order list.
										BroadcastUtil.refreshOrderList();
									}
									// 发送消息通知给View，刷新消息列表和未读消息数量
									BroadcastUtil.refreshMessageTab();
									BroadcastUtil.refreshMessageList();
									BroadcastUtil.refreshMessageContent(pushData);
								}
							}
						}
					}
					break;

				// 第三方回应id,cid的第一次返回
				case 10002:
					String cid = bundle.getString("clientid");
					if (cid != null && !"".equals(cid)) {
						// Saving before registering lets a later registerPushRetry see the id and
						// skip re-initialising.
						SPManager.put("getui_client_id", cid);// 保存个推ID
						registerPush(cid);// 注册个推
					}
					break;

				default:
					break;
				}
			} // end if login
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * sender_info, msg_abstract and user_id are required for every payload, and the other keys
	 * depend on notify_type. Any missing key or bad JSON is caught and yields null.
	 */
	private static PushItem parsePushItem(String data) {
		try {
			Util.LogE("Push", data);
			JSONObject jobj = new JSONObject(data);
			PushItem item = new PushItem();
			JSONObject senderMapJObj = jobj.getJSONObject("sender_info");

			item.sender_id = senderMapJObj.getString("sender_id");
			item.sender_name = senderMapJObj.getString("sender_name");
			item.sender_image = senderMapJObj.getString("sender_image");

			item.msg_abstract = jobj.getString("msg_abstract");
			item.user_id = jobj.getString("user_id");

			if (jobj.has("notify_type")) {
				item.notify_type = jobj.getInt("notify_type");
			} else {
				item.notify_type = 0;
			}

			// notify_type 1 needs a url and 2 needs nothing more. Any other value, for example 0
			// or 7, requires msg_type, chat_id and chat_type, with type_code optional.
			switch (item.notify_type) {
			case 1:
				item.url = jobj.getString("url");
				break;
			case 2:
				break;
			default:
				item.msg_type = jobj.getString("msg_type");
				item.chat_id = jobj.getString("chat_id");
				item.chat_type = jobj.getInt("chat_type");
				item.type_code = jobj.has("type_code") ? jobj
						.getInt("type_code") : 0;
				break;
			}

			return item;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
