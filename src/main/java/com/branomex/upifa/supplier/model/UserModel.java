/*
 * Turns user JSON into a User and wraps it in UserModel. UserDeserializer copies each key into the
 * User field of the same name, and getString gives null for absent text keys.
 * UserModelDeserializer hands data.user to the Gson context, so how that object is read depends on
 * what the context has for User.
 */
package com.branomex.upifa.supplier.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.volley.extend.BaseDeserializer;

import java.lang.reflect.Type;

public class UserModel extends ModelBase {
	public User user;

	/**
	 * Reads a user by the User field names; user_id is required, the rest may be absent.
	 */
	public static class UserDeserializer implements JsonDeserializer<User> {
		@Override
		public User deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
			JsonObject object = element.getAsJsonObject();
			User user = new User();
			// user_id is required: without it get returns null and getAsString throws
			// NullPointerException.
			user.user_id = object.get("user_id").getAsString();
			user.token = getString(object, "token");
			user.mobile = getString(object, "mobile");
			user.contact = getString(object, "contact");
			user.name = getString(object, "name");
			user.address = getString(object, "address");
			user.image = getString(object, "image");
			// gender is read only when present; otherwise it keeps the value new User() gave it.
			if (object.get("gender") != null) {
				user.gender = object.get("gender").getAsInt();
			}
			user.store_id = getString(object, "store_id");
			user.store_name = getString(object, "store_name");
			user.store_contact = getString(object, "store_contact");
			user.store_address = getString(object, "store_address");
			user.group_id = getString(object, "group_id");
			user.group_name = getString(object, "group_name");
			return user;
		}

		private static String getString(JsonObject object, String key) {
			JsonElement element = object.get(key);
			return element == null ? null : element.getAsString();
		}
	}

	/**
	 * The user is read from data.user, only when errno is 0.
	 */
	public static class UserModelDeserializer extends BaseDeserializer<UserModel> {
		@Override
		public UserModel deserialize(ModelBase res, JsonObject object, Type type, JsonDeserializationContext context) {
			UserModel result = new UserModel();
			if (res.errno == 0) {
				try {
					result.user = context.deserialize(object.get("user"), User.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return result;
		}
	}
}
