/*
 * Base result for replies, where errno 0 means success. errno starts at -1, so a result never
 * filled from the server does not read as success. ModelBaseDeserializer copies optional keys from
 * the JSON object into the extra map under order_no, group_id, splash, chat_id and id. The map is
 * created only when the first such key appears, so extra stays null when none are present.
 */
package com.branomex.upifa.supplier.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branomex.volley.extend.BaseDeserializer;
import com.branomex.volley.extend.ResultBase;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ModelBase implements ResultBase<ModelBase> {
	public int errno = -1;
	public String errmsg;
	
	public HashMap<String, Object> extra;
	
	public static class ModelBaseDeserializer extends BaseDeserializer<ModelBase> {
		@Override
		public ModelBase deserialize(ModelBase res, JsonObject object, Type type, JsonDeserializationContext context) {
			JsonElement element = object.get("order_no");
			if (element != null) {
				if (res.extra == null) {
					res.extra = new HashMap<String, Object>();
				}
				res.extra.put("order_no", element.getAsString());
			}
			//获取用户分组
			element = object.get("user_group");
			if (element != null) {
				if (res.extra == null) {
					res.extra = new HashMap<String, Object>();
				}
				JsonObject groupObject = element.getAsJsonObject();
				// user_group must be an object here, and only its group_id is stored, not the
				// object itself.
				res.extra.put("group_id", groupObject.get("group_id").getAsString());
			}
			//获取splash
			element = object.get("splash");
			if (element != null) {
				if (res.extra == null) {
					res.extra = new HashMap<String, Object>();
				}
				res.extra.put("splash", element.getAsString());
			}
			//获取聊天id
			element = object.get("chat_info");
			if (element != null) {
				JsonObject chatObject = element.getAsJsonObject();
				String chatId = chatObject.get("chat_id").getAsString();
				// An empty chat_id is skipped, so extra holds chat_id only when it is non-empty.
				if (chatId != null && !"".equals(chatId)) {
					if (res.extra == null) {
						res.extra = new HashMap<String, Object>();
					}
					res.extra.put("chat_id", chatId);
				}
			}
			if (object.has("id")) {
				String chatId = object.get("id").getAsString();
				if (res.extra == null) {
					res.extra = new HashMap<String, Object>();
				}
				res.extra.put("id", chatId);
			}
			
			return res;
		}

	}

}
