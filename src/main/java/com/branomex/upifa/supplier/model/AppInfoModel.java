/*
 * Turns the server's version response into AppInfo through two Gson deserializers.
 * AppInfoModelDeserializer receives the common fields already parsed into res by BaseDeserializer.
 * It passes the data object to the context to be read as AppInfo, and AppInfoDeserializer copies
 * the known keys into the fields.
 */
package com.branomex.upifa.supplier.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branomex.volley.extend.BaseDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AppInfoModel extends ModelBase {
	public AppInfo appInfo;

	/**
	 * Reads client_version_code, newest_client_version_code, force_update, app_url and notes (an
	 * array of strings); a missing key keeps the field's default.
	 */
	public static class AppInfoDeserializer implements JsonDeserializer<AppInfo> {
		@Override
		public AppInfo deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
			JsonObject object = element.getAsJsonObject();
			AppInfo result = new AppInfo();
			// JsonObject.get returns null for an absent key. An explicit JSON null is a JsonNull
			// instead, and getAsInt on it throws.
			if (object.get("client_version_code") != null) {
				result.client_version_code = object.get("client_version_code").getAsInt();
			}
			if (object.get("client_version_name") != null) {
				result.client_version_name = object.get("client_version_name").getAsString();
			}
			if (object.get("newest_client_version_code") != null) {
				result.newest_client_version_code = object.get("newest_client_version_code").getAsInt();
			}
			if (object.get("force_update") != null) {
				result.force_update = object.get("force_update").getAsInt();
			}
			if (object.get("app_url") != null) {
				result.app_url = object.get("app_url").getAsString();
			}
			// notes stays null when the key is absent. Each array element has to be a JSON string.
			if (object.get("notes") != null) {
				result.notes = new ArrayList<String>();
				for (JsonElement note : object.get("notes").getAsJsonArray()) {
					result.notes.add(note.getAsString());
				}
			}
			return result;
		}
	}

	/**
	 * The version information is the "data" object itself; it is read only when errno is 0.
	 */
	public static class AppInfoModelDeserializer extends BaseDeserializer<AppInfoModel> {
		@Override
		public AppInfoModel deserialize(ModelBase res, JsonObject object, Type type, JsonDeserializationContext context) {
			AppInfoModel result = new AppInfoModel();
			// With a nonzero errno, appInfo stays null.
			if (res.errno == 0) {
				try {
					result.appInfo = context.deserialize(object, AppInfo.class);
				} catch (Exception e) {
					// A parse failure is printed and leaves appInfo null; the model is still
					// returned.
					e.printStackTrace();
				}
			}
			return result;
		}
	}
}
