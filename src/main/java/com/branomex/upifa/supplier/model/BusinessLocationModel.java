package com.branomex.upifa.supplier.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branomex.volley.extend.BaseDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BusinessLocationModel extends ModelBase {
	public List<BusinessLocation> deliveryItems;

	/**
	 * id and name are required; "sub" (the same kind of object) may be absent, and sub is always
	 * a list.
	 */
	public static class BussinessLocationDeserializer implements JsonDeserializer<BusinessLocation> {
		@Override
		public BusinessLocation deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
			JsonObject object = element.getAsJsonObject();
			BusinessLocation result = new BusinessLocation();
			result.id = object.get("id").getAsString();
			result.name = object.get("name").getAsString();
			result.sub = new ArrayList<BusinessLocation>();
			JsonElement sub = object.get("sub");
			// A "sub" that is not an array makes getAsJsonArray throw IllegalStateException.
			if (sub != null) {
				for (JsonElement subElement : sub.getAsJsonArray()) {
					// Recurses with the same type, so a circle can hold its own sub to any depth;
					// an empty array gives an empty list.
					result.sub.add(deserialize(subElement, type, context));
				}
			}
			return result;
		}
	}

	/**
	 * Areas are read from data.areas, only when errno is 0. The request registers only this
	 * deserializer, so the areas are read with BussinessLocationDeserializer directly.
	 */
	public static class BusinessLocationModelDeserializer extends BaseDeserializer<BusinessLocationModel> {
		@Override
		public BusinessLocationModel deserialize(ModelBase res, JsonObject object, Type type, JsonDeserializationContext context) {
			BusinessLocationModel result = new BusinessLocationModel();
			if (res.errno == 0) {
				try {
					JsonArray areas = object.get("areas").getAsJsonArray();
					BussinessLocationDeserializer deserializer = new BussinessLocationDeserializer();
					// The list exists before the loop, so a failure on a later area leaves the
					// earlier areas in deliveryItems.
					result.deliveryItems = new ArrayList<BusinessLocation>();
					for (JsonElement area : areas) {
						// The type argument is only passed on to the nested calls.
						result.deliveryItems.add(deserializer.deserialize(area, BusinessLocation.class, context));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return result;
		}
	}
}
