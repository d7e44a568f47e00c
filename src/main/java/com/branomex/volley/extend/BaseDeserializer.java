/*
 * Gson deserializer base for replies that wrap a payload in errno, errmsg and data. It reads the
 * two status fields and broadcasts a re-login request when errno equals ReturnModel.NEED_RELOGIN.
 * It then hands the data object to the subclass's four-argument deserialize and copies the status
 * onto the model that returns.
 */
package com.branomex.volley.extend;

import com.branomex.model.ReturnModel;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.upifa.supplier.util.BroadcastUtil;

import java.lang.reflect.Type;

public abstract class BaseDeserializer<T extends ModelBase> implements JsonDeserializer<T> {
    public abstract T deserialize(ModelBase base, JsonObject json, Type typeOfT, JsonDeserializationContext context);

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject result = json.getAsJsonObject();
        ModelBase baseModel = new ModelBase();
        // A missing "errno" or "errmsg" key makes get() return null and causes a
        // NullPointerException here.
        baseModel.errno = result.get("errno").getAsInt();
        baseModel.errmsg = result.get("errmsg").getAsString();

        // 需要重新登录
        if (baseModel.errno == ReturnModel.NEED_RELOGIN) {
            BroadcastUtil.refreshNeedLogin();
        }

        JsonElement data = result.get("data");
        // A missing or JSON-null data becomes an empty object, so subclasses always get a non-null
        // JsonObject. Data that is not an object, such as an array, makes getAsJsonObject throw.
        T models = deserialize(baseModel, data == null || data.isJsonNull() ? new JsonObject() : data.getAsJsonObject(), typeOfT, context);
        // The status is written after the subclass runs, overriding anything it set; a null return
        // from the subclass throws here.
        models.errno = baseModel.errno;
        models.errmsg = baseModel.errmsg;
        return models;
    }
}
