/*
 * Turns the stores array of a response into UserStoreItem objects collected in UserStoreModel;
 * each element goes through the Gson context for UserStoreItem.
 */
package com.branomex.upifa.supplier.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branomex.volley.extend.BaseDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserStoreModel extends ModelBase {
	public List<UserStoreItem> storeItems;

	public static class UserStoreItemDeserializer implements JsonDeserializer<UserStoreItem> {
		@Override
		public UserStoreItem deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
			JsonObject object = element.getAsJsonObject();
			UserStoreItem result = new UserStoreItem();
			// Both keys are required: an absent name or address makes get return null, and the
			// element throws NullPointerException.
			result.name = object.get("name").getAsString();
			result.address = object.get("address").getAsString();
			return result;
		}
	}

	/**
	 * Stores are read from data.stores, only when errno is 0.
	 */
	public static class UserStoreModelDeserializer extends BaseDeserializer<UserStoreModel> {
		@Override
		public UserStoreModel deserialize(ModelBase res, JsonObject object, Type type, JsonDeserializationContext context) {
			UserStoreModel result = new UserStoreModel();
			// storeItems stays null when errno is not 0, when data.stores is absent, or when an
			// element fails to read; the exception is only printed.
			if (res.errno == 0) {
				try {
					UserStoreItem[] items = context.deserialize(object.get("stores").getAsJsonArray(), UserStoreItem[].class);
					result.storeItems = new ArrayList<UserStoreItem>();
					for (UserStoreItem item : items) {
						result.storeItems.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return result;
		}
	}
}
