/*
 * Parses a market-list reply. MarketModelDeserializer reads errno and errmsg itself from the
 * top-level object and, on errno 0, passes data.markets to the context, which builds each entry
 * with MarketItemDeserializer. That deserializer joins the optional categories array into one
 * scope string.
 */
package com.branomex.upifa.supplier.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MarketModel extends ModelBase {
	public List<MarketItem> markets;
	public MarketItem market;

	public static class MarketItemDeserializer implements JsonDeserializer<MarketItem> {
		@Override
		public MarketItem deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
			JsonObject object = element.getAsJsonObject();

			// city, area, longitude and latitude are not read here, so they keep null and 0.0.
			MarketItem result = new MarketItem();
			result.market_id = object.get("market_id").getAsString();
			result.name = object.get("name").getAsString();
			result.provider_num = object.get("provider_num").getAsInt();
			result.pinyin = object.get("pinyin").getAsString();
			result.letter = object.get("letter").getAsString();
			result.address = object.get("address").getAsString();
			result.distance = object.get("distance").getAsDouble();
			
			// Starts empty so a missing or empty categories array gives "" rather than null; with
			// category names A, B and C the loop yields "A，B，C", with the full-width comma after
			// every name but the last.
			result.scope = "";
			JsonElement array = object.get("categories");
			if (array != null) {
				CategoryItem[] items = context.deserialize(array.getAsJsonArray(), CategoryItem[].class);
				for (int i = 0; i < items.length; ++ i) {
					if (i == items.length - 1) {
						result.scope += items[i].name;
					}else {
						result.scope += (items[i].name + "，");
					}
				}
			}
			
			return result;
		}
	}
	
	public static class MarketModelDeserializer implements JsonDeserializer<MarketModel> {
		@Override
		public MarketModel deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
			JsonObject object = element.getAsJsonObject();
			MarketModel result = new MarketModel();
			try {
				result.errno = object.get("errno").getAsInt();
				result.errmsg = object.get("errmsg").getAsString();

				if (result.errno == 0) {
					MarketItem[] items = context.deserialize(object.get("data").getAsJsonObject().get("markets").getAsJsonArray(), MarketItem[].class);
					result.markets = new ArrayList<MarketItem>();
					for (MarketItem item : items) {
						result.markets.add(item);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}
	}
}
