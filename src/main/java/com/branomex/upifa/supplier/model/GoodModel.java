/*
 * Turns a goods JSON response into a GoodModel holding either a list of goods or a single good,
 * chosen by the single flag of GoodModelDeserializer. Both branches pass the goods value to the
 * Gson context, which needs GoodItemDeserializer registered for GoodItem; that deserializer maps
 * required and optional keys and builds the image and group-price lists.
 */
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

public class GoodModel extends ModelBase {
    public List<GoodItem> goodItems;
    public GoodItem goodItem;


    public static class GoodItemDeserializer implements JsonDeserializer<GoodItem> {

        @Override
        public GoodItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject jobj = json.getAsJsonObject();
            GoodItem goodItem = new GoodItem();
            // goods_id, name, full_name and thumb are required; name is read and then replaced by
            // full_name, so a missing name still throws even though its value ends up equal to
            // full_name.
            goodItem.goods_id = jobj.get("goods_id").getAsString();
            goodItem.name = jobj.get("name").getAsString();
            goodItem.full_name = jobj.get("full_name").getAsString();
            goodItem.name = goodItem.full_name;
            goodItem.thumb = jobj.get("thumb").getAsString();
            // The remaining keys are optional: when absent, the fields keep their defaults, such
            // as status STATUS_NORMAL and sale 0.
            JsonElement baseWhole = jobj.get("basic_purchase_price");
            if (null != baseWhole) {
                goodItem.basic_purchase_price = baseWhole.getAsString();
            }
            if (jobj.get("sales") != null) {
                goodItem.sale = jobj.get("sales").getAsInt();
            }
            if (jobj.get("purchase_price") != null) {
                goodItem.goods_price = jobj.get("purchase_price").getAsDouble();
            }

            JsonElement goods_status = jobj.get("goods_status");
            if (null != goods_status) {
                goodItem.status = goods_status.getAsInt();
            }

            JsonElement content = jobj.get("content");
            if (null != content) {
                goodItem.content = content.getAsString();
            }

            JsonElement images = jobj.get("images");
            // images is read only when it is a JSON array, so a JSON null or a string leaves
            // images null instead of throwing; user_group gets no such check and must be an array
            // if present.
            if (null != images && images instanceof JsonArray) {
                goodItem.images = new ArrayList<>();
                JsonArray arrImages = images.getAsJsonArray();
                for (JsonElement arrImage : arrImages) {
                    goodItem.images.add(arrImage.getAsString());
                }
            }

            JsonElement groupElement = jobj.get("user_group");
            if (null != groupElement) {
                goodItem.groupItems = new ArrayList<>();
                JsonArray groups = groupElement.getAsJsonArray();
                for (JsonElement group : groups){
                    JsonObject jgroup = group.getAsJsonObject();
                    GroupItem groupItem = new GroupItem();
                    groupItem.group_id = jgroup.get("group_id").getAsString();
                    groupItem.name = jgroup.get("name").getAsString();
                    // price is optional per group and stays null when absent; group_id and name
                    // are required.
                    if (jgroup.get("price")!=null) {
                        groupItem.price = jgroup.get("price").getAsString();
                    }
                    goodItem.groupItems.add(groupItem);
                }
            }
            return goodItem;
        }
    }

    public static class GoodModelDeserializer extends BaseDeserializer<GoodModel> {
        private boolean single = false;
        /**
         * Defaults to list mode.
         */
        public GoodModelDeserializer() {
            this(false);
        }
        public GoodModelDeserializer(boolean single){
            super();
            this.single = single;
        }

        @Override
        public GoodModel deserialize(ModelBase modelBase, JsonObject jsonObject, Type typeOfT, JsonDeserializationContext context) {
            GoodModel goodModel = new GoodModel();
            int errno = modelBase.errno;
            // Only errno 0 is parsed; otherwise the model is returned with both goodItems and
            // goodItem null.
            if (errno == 0) {
                try {
                    // In list mode goods must be an array and only goodItems is set; in single
                    // mode goods must be an object and only goodItem is set, and a mismatched
                    // shape throws and is caught, returning the empty model.
                    if (!single) {
                        JsonArray jsonGoods = jsonObject.get("goods").getAsJsonArray();
                        // A failure in any element leaves goodItems null, because the list is
                        // created only after the whole array converts.
                        GoodItem[] goodItems = context.deserialize(jsonGoods, GoodItem[].class);
                        goodModel.goodItems = new ArrayList<>();
                        for (GoodItem goodItem : goodItems) {
                            goodModel.goodItems.add(goodItem);
                        }
                        return goodModel;
                    } else {
                        JsonObject jsonGood = jsonObject.get("goods").getAsJsonObject();
                        goodModel.goodItem = context.deserialize(jsonGood, GoodItem.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return goodModel;
        }
    }
}
