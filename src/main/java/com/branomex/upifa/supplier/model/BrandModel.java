/*
 * Turns the brand list response into BrandItem objects through two Gson deserializers. The model
 * deserializer reads data.brands only when errno is 0 and has the context read each element as a
 * BrandItem. The brand deserializer copies id, name and the optional first_ch.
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

public class BrandModel extends ModelBase {
	public List<BrandItem> brandItems;

	/**
	 * id and name are required; first_ch (the index letter) may be absent.
	 */
	public static class BrandItemDeserializer implements JsonDeserializer<BrandItem> {
		@Override
		public BrandItem deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
			JsonObject object = element.getAsJsonObject();
			BrandItem result = new BrandItem();
			// A missing id or name makes get return null, and the call here then throws.
			result.id = object.get("id").getAsString();
			result.name = object.get("name").getAsString();
			if (object.get("first_ch") != null) {
				result.first_ch = object.get("first_ch").getAsString();
			}
			return result;
		}
	}

	/**
	 * Brands are read from data.brands, only when errno is 0.
	 */
	public static class BrandModelDeserializer extends BaseDeserializer<BrandModel> {
		@Override
		public BrandModel deserialize(ModelBase res, JsonObject object, Type type, JsonDeserializationContext context) {
			BrandModel result = new BrandModel();
			if (res.errno == 0) {
				try {
					// An absent brands key, or any element that fails, throws inside the try.
					// brandItems then stays null, as it does for a nonzero errno.
					BrandItem[] items = context.deserialize(object.get("brands").getAsJsonArray(), BrandItem[].class);
					result.brandItems = new ArrayList<BrandItem>();
					// The items are copied into a modifiable ArrayList in the order of the array.
					for (BrandItem item : items) {
						result.brandItems.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return result;
		}
	}
}
