/*
 * Reads the quotation object from a response and passes it to the context to be built as a
 * PriceItem.
 */
package com.branomex.upifa.supplier.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.branomex.volley.extend.BaseDeserializer;

import java.lang.reflect.Type;

public class PriceModel$PriceModelDeserializer extends BaseDeserializer<PriceModel> {

    public PriceModel deserialize(ModelBase modelBase, JsonObject jObj, Type typeOfT, JsonDeserializationContext context) {

        PriceModel model = new PriceModel();
        try {
            JsonObject jItem = jObj.get("quotation").getAsJsonObject();
            model.priceItem = context.deserialize(jItem, PriceItem.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }
}
