/*
 * Parses the list of chat threads. On errno 0, MessageModelDeserializer hands the "chains" array
 * to the context, which builds each entry with MessageItemDeserializer. Along the way, the server
 * keys last_peer_msg_abstract and is_peer_last_read are mapped onto last_msg_abstract and
 * is_last_read, and the nested peer_info object is flattened into the item.
 */
package com.branomex.upifa.supplier.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branomex.volley.extend.BaseDeserializer;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public class MessageModel extends ModelBase {
	public List<MessageItem> messageItems;
	
	public static class MessageItemDeserializer implements JsonDeserializer<MessageItem> {
		@Override
		public MessageItem deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
			JsonObject object = element.getAsJsonObject();

			MessageItem result = new MessageItem();
			result.chat_id = object.get("chat_id").getAsString();
			result.type = object.get("type").getAsInt();
			//最新的一条消息摘要
			result.last_msg_abstract = object.get("last_peer_msg_abstract").getAsString();
			//是否对方已经阅读最后一条消息
			result.is_last_read = object.get("is_peer_last_read").getAsInt();
			//秒转换为毫秒
			result.ctime = object.get("ctime").getAsLong() * 1000;
			//最后更新时间
			result.utime = object.get("utime").getAsString();
			// Every peer_info key is required; a missing one throws a NullPointerException that
			// the model deserializer catches, leaving messageItems null.
			JsonObject peerInfo = object.get("peer_info").getAsJsonObject();
			result.peer_id = peerInfo.get("peer_id").getAsString();
			result.peer_name = peerInfo.get("peer_name").getAsString();
			result.thumb = peerInfo.get("thumb").getAsString();
			result.store_name = peerInfo.get("store_name").getAsString();
			result.mobile = peerInfo.get("mobile").getAsString();
			result.address = peerInfo.get("address").getAsString();

			return result;
		}

	}

	public static class MessageModelDeserializer extends BaseDeserializer<MessageModel> {
		@Override
		public MessageModel deserialize(ModelBase res, JsonObject object, Type type, JsonDeserializationContext context) {
			MessageModel result = new MessageModel();
			if (res.errno == 0) {
				try {
					MessageItem[] items = context.deserialize(object.get("chains").getAsJsonArray(),
							MessageItem[].class);

					// Arrays.asList returns a fixed-size list backed by the array, so add or
					// remove on messageItems throws UnsupportedOperationException.
					result.messageItems = Arrays.asList(items);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			return result;
		}
	}
}
