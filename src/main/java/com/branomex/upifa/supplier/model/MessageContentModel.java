/*
 * Parses a list of chat messages. On errno 0, MessageContentModelDeserializer hands the "messages"
 * array to the context, which builds each entry with MessageContentItemDeserializer. That
 * deserializer reads the fixed fields and the sender, then parses the content string as a second
 * JSON document to fill content_type, message and the fields that depend on the content type.
 */
package com.branomex.upifa.supplier.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.branomex.volley.extend.BaseDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MessageContentModel extends ModelBase {
	public List<MessageContentItem> messageItems;

	public static class MessageContentItemDeserializer implements JsonDeserializer<MessageContentItem> {
		@Override
		public MessageContentItem deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
			JsonObject object = element.getAsJsonObject();

			MessageContentItem result = new MessageContentItem();
			// These reads sit outside the try below, so a missing key throws out of this method
			// and, through the model deserializer's catch, leaves messageItems null for the whole
			// reply.
			result.msg_id = object.get("msg_id").getAsString();
			result.type = object.get("type").getAsInt();
			// 秒转换为毫秒
			result.chat_time = object.get("chat_time").getAsLong() * 1000;
			JsonObject producer = object.get("msg_producer").getAsJsonObject();
			result.msg_producer_id = producer.get("msg_producer_id").getAsString();
			result.msg_producer_name = producer.get("msg_producer_name").getAsString();
			result.msg_producer_thumb = producer.get("msg_producer_thumb").getAsString();

			result.content = object.get("content").getAsString();

			try {
				if (result.content != null) {
					// content arrives as a JSON string, not a nested object, so it has to be
					// parsed on its own before its type and inner content can be read.
					JsonObject contentObject = new JsonParser().parse(result.content).getAsJsonObject();
					result.content_type = contentObject.get("type").getAsString();

					JsonObject innerObject = contentObject.get("content").getAsJsonObject();
					result.message = innerObject.get("message").getAsString();

					// create_order and adopt_quote both carry order_total_amount and order_no,
					// only create_order adds store_name, contact and phone, goods carries
					// goods_id, and any other type reads just message.
					if (MessageContentItem.CONTENT_TYPE_ADOPT_QUOTE.equals(result.content_type)
							|| MessageContentItem.CONTENT_TYPE_CREATE_ORDER.equals(result.content_type)) {
						result.order_total_amount = innerObject.get("order_total_amount").getAsString();
						result.order_no = innerObject.get("order_no").getAsString();
						if (MessageContentItem.CONTENT_TYPE_CREATE_ORDER.equals(result.content_type)) {
							result.store_name = innerObject.get("store_name").getAsString();
							result.contact = innerObject.get("contact").getAsString();
							result.phone = innerObject.get("phone").getAsString();
						}
					}else if (MessageContentItem.CONTENT_TYPE_GOODS.equals(result.content_type)) {
						result.goods_id = innerObject.get("goods_id").getAsString();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// time_desc is optional and is read after the try, so it is filled even when the
			// content could not be parsed.
			JsonElement chatDesc = object.get("time_desc");
			if (chatDesc != null) {
				result.chat_desc = chatDesc.getAsString();
			}
			
			return result;
		}

	}

	public static class MessageContentModelDeserializer extends BaseDeserializer<MessageContentModel> {
		@Override
		public MessageContentModel deserialize(ModelBase res, JsonObject object, Type type, JsonDeserializationContext context) {
			MessageContentModel result = new MessageContentModel();
			if (res.errno == 0) {
				try {
					MessageContentItem[] items = context.deserialize(object.get("messages").getAsJsonArray(),
							MessageContentItem[].class);

					result.messageItems = new ArrayList<MessageContentItem>();
					for (MessageContentItem item : items) {
						result.messageItems.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			return result;
		}
	}
}
