/*
 * Turns a server reply into a list of user groups. GroupModelDeserializer, when the base result
 * reports errno 0, hands the "user_group" array to Gson's context, which builds each entry through
 * GroupItemDeserializer, and the items are then copied into groupItems.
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

public class GroupModel extends ModelBase {
	public List<GroupItem> groupItems;

	public static class GroupItemDeserializer implements JsonDeserializer<GroupItem> {
		@Override
		public GroupItem deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
			JsonObject object = element.getAsJsonObject();

			// Only group_id and name are read here, so type and price keep their defaults of 0 and
			// null.
			GroupItem result = new GroupItem();
			result.group_id = object.get("group_id").getAsString();
			result.name = object.get("name").getAsString();

			return result;
		}
	}

	public static class GroupModelDeserializer extends BaseDeserializer<GroupModel> {
		@Override
		public GroupModel deserialize(ModelBase res, JsonObject object, Type type, JsonDeserializationContext context) {
			GroupModel result = new GroupModel();
			if (res.errno == 0) {
				try {
					GroupItem[] items = context.deserialize(object.get("user_group").getAsJsonArray(), GroupItem[].class);

					result.groupItems = new ArrayList<GroupItem>();
					for (GroupItem item : items) {
						result.groupItems.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
		
			}

			return result;
		}
	}

}
