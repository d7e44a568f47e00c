/*
 * Turns provider JSON into ProviderItem objects and collects the providers array in ProviderModel.
 * ProviderDeserializer copies each key into the field of the same name. Optional text goes through
 * getString, each numeric key has its own presence check, and the nested categories array goes
 * through the Gson context. ProviderModelDeserializer sends the top-level array through the
 * context as well.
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

public class ProviderModel extends ModelBase {
	public List<ProviderItem> providerItems;

	/**
	 * Reads a provider by the ProviderItem field names; provider_id and name are required, the
	 * rest may be absent.
	 */
	public static class ProviderDeserializer implements JsonDeserializer<ProviderItem> {
		@Override
		public ProviderItem deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
			JsonObject object = element.getAsJsonObject();
			ProviderItem result = new ProviderItem();
			// A missing provider_id or name makes get return null, so getAsString throws
			// NullPointerException and no provider is built.
			result.provider_id = object.get("provider_id").getAsString();
			result.name = object.get("name").getAsString();
			result.first_ch = getString(object, "first_ch");
			result.pinyin = getString(object, "pinyin");
			result.letter = getString(object, "letter");
			result.city = getString(object, "city");
			result.area = getString(object, "area");
			result.address = getString(object, "address");
			result.scope = getString(object, "scope");
			result.contact = getString(object, "contact");
			result.mobile = getString(object, "mobile");
			result.tel = getString(object, "tel");
			result.image = getString(object, "image");
			result.market_id = getString(object, "market_id");
			result.market_name = getString(object, "market_name");
			result.category_id = getString(object, "category_id");
			result.category = getString(object, "category");
			// delivery_avg_time is read as a string, unlike the numeric keys below.
			result.delivery_avg_time = getString(object, "delivery_avg_time");
			// Each numeric key is read only when present; otherwise the field keeps whatever value
			// new ProviderItem() gave it.
			if (object.get("goods_num") != null) {
				result.goods_num = object.get("goods_num").getAsInt();
			}
			if (object.get("is_delivery") != null) {
				result.is_delivery = object.get("is_delivery").getAsInt();
			}
			if (object.get("longitude") != null) {
				result.longitude = object.get("longitude").getAsDouble();
			}
			if (object.get("latitude") != null) {
				result.latitude = object.get("latitude").getAsDouble();
			}
			if (object.get("distance") != null) {
				result.distance = object.get("distance").getAsDouble();
			}
			if (object.get("delivery_amount_config") != null) {
				result.delivery_amount_config = object.get("delivery_amount_config").getAsDouble();
			}
			// categories is replaced only when the key exists; each element goes through the
			// context's handling for CategoryItem.
			JsonElement categories = object.get("categories");
			if (categories != null) {
				CategoryItem[] items = context.deserialize(categories.getAsJsonArray(), CategoryItem[].class);
				result.categories = new ArrayList<CategoryItem>();
				for (CategoryItem item : items) {
					result.categories.add(item);
				}
			}
			return result;
		}

		/**
		 * Returns null only for an absent key; a present value is read with getAsString, so a
		 * number such as 5 comes back as "5".
		 */
		private static String getString(JsonObject object, String key) {
			JsonElement element = object.get(key);
			return element == null ? null : element.getAsString();
		}
	}

	/**
	 * Providers are read from data.providers, only when errno is 0.
	 */
	public static class ProviderModelDeserializer extends BaseDeserializer<ProviderModel> {
		@Override
		public ProviderModel deserialize(ModelBase res, JsonObject object, Type type, JsonDeserializationContext context) {
			ProviderModel result = new ProviderModel();
			// providerItems stays null when errno is not 0, or when the array is missing or fails
			// to read; the exception is only printed.
			if (res.errno == 0) {
				try {
					ProviderItem[] items = context.deserialize(object.get("providers").getAsJsonArray(), ProviderItem[].class);
					result.providerItems = new ArrayList<ProviderItem>();
					for (ProviderItem item : items) {
						result.providerItems.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return result;
		}
	}
}
