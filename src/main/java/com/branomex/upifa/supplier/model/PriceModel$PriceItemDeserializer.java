package com.branomex.upifa.supplier.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Builds a PriceItem from a quotation object; goods keys here use a goods_ prefix unlike order
 * goods.
 */
public class PriceModel$PriceItemDeserializer implements JsonDeserializer<PriceItem> {
    /**
     * Gson invokes this call-back method during deserialization when it encounters a field of the
     * specified type.
     * <p>
     * In the implementation of this call-back method, you should consider invoking
     * {@link JsonDeserializationContext#deserialize(JsonElement, Type)} method to create objects
     * for any non-trivial field of the returned object. However, you should never invoke it on the
     * the same type passing {@code json} since that will cause an infinite loop (Gson will call your
     * call-back method again).
     *
     * @param json    The Json data being deserialized
     * @param typeOfT The type of the Object to deserialize to
     * @param context
     * @return a deserialized object of the specified type typeOfT which is a subclass of {@code T}
     */
    @Override
    public PriceItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        JsonObject jObj = json.getAsJsonObject();
        PriceItem priceModel = new PriceItem();
        // All top-level scalar fields are required; a missing key makes get return null and the
        // next call throw.
        priceModel.id = jObj.get("id").getAsString();
        priceModel.quotation_no = jObj.get("quotation_no").getAsString();
        priceModel.delivery_type = jObj.get("delivery_type").getAsInt();
        priceModel.provider_id = jObj.get("provider_id").getAsString();
        priceModel.user_id = jObj.get("user_id").getAsString();
        priceModel.delivery_type = jObj.get("delivery_type").getAsInt();
        priceModel.store_id = jObj.get("store_id").getAsString();
        priceModel.order_no = jObj.get("order_no").getAsString();
        priceModel.goods_total_num = jObj.get("goods_total_num").getAsInt();
        priceModel.goods_final_total_num = jObj.get("goods_final_total_num").getAsInt();
        priceModel.total_amount = jObj.get("total_amount").getAsDouble();
        priceModel.final_total_amount = jObj.get("final_total_amount").getAsDouble();
        priceModel.is_adopt = jObj.get("is_adopt").getAsInt();
        priceModel.is_view = jObj.get("is_view").getAsInt();
        priceModel.is_end = jObj.get("is_end").getAsInt();
        // provider and goods are optional and checked for null rather than with has.
        JsonElement jElem = jObj.get("provider");
        JsonObject tempobj;
        if(jElem != null) {
            tempobj = jElem.getAsJsonObject();
            priceModel.provider = new ProviderItem();
            // Only four provider fields are filled; the rest keep ProviderItem defaults.
            priceModel.provider.provider_id = tempobj.get("provider_id").getAsString();
            priceModel.provider.name = tempobj.get("name").getAsString();
            priceModel.provider.mobile = tempobj.get("mobile").getAsString();
            priceModel.provider.contact = tempobj.get("contact").getAsString();
        }

        jElem = jObj.get("goods");
        if(jElem != null) {
            JsonArray jArray = jElem.getAsJsonArray();
            for (JsonElement item: jArray) {
                tempobj = item.getAsJsonObject();
                GoodItem good = new GoodItem();
                good.goods_id = tempobj.get("goods_id").getAsString();
                good.name = tempobj.get("goods_name").getAsString();
                good.thumb = tempobj.get("goods_thumb").getAsString();
                good.sell_price = tempobj.get("goods_price").getAsDouble();
                good.goods_num = tempobj.get("goods_num").getAsInt();
                good.is_attach = tempobj.get("is_attach").getAsInt();
                priceModel.goodItems.add(good);
            }
        }

        // Attached goods are appended to the same goodItems list as regular goods; is_attach is
        // the only way to tell them apart.
        jElem = jObj.get("attach_goods");
        if(jElem != null) {
            JsonArray jArray = jElem.getAsJsonArray();
            for (JsonElement item: jArray) {
                tempobj = item.getAsJsonObject();
                GoodItem good = new GoodItem();
                good.goods_id = tempobj.get("goods_id").getAsString();
                good.name = tempobj.get("goods_name").getAsString();
                good.thumb = tempobj.get("goods_thumb").getAsString();
                good.sell_price = tempobj.get("goods_price").getAsDouble();
                good.goods_num = tempobj.get("goods_num").getAsInt();
                good.is_attach = tempobj.get("is_attach").getAsInt();
                priceModel.goodItems.add(good);
            }
        }

        return priceModel;
    }
}
