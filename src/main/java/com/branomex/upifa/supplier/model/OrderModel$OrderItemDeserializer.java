/*
 * Builds an OrderItem from one order JSON object by reading each key explicitly. Top-level scalars
 * come first, then optional nested sections: control labels, buyer details, user groups, goods,
 * attached goods, promotion rules and coupons. Each optional section is entered only when its key
 * exists, but inside a section every named key is required. A missing required key makes
 * JsonObject.get return null, and the getAs call that follows throws, aborting the whole order.
 */
package com.branomex.upifa.supplier.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branomex.upifa.supplier.dal.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class OrderModel$OrderItemDeserializer implements JsonDeserializer<OrderItem> {

    public OrderModel$OrderItemDeserializer() {
    }

    public OrderItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jObj = json.getAsJsonObject();
        OrderItem order = new OrderItem();
        // order_no, time_notes and amount are required. The JSON "amount" goes to total_amount,
        // not to the amount field, which is set only from the promotion section.
        order.order_no = jObj.get("order_no").getAsString();
        order.order_time_notes = jObj.get("time_notes").getAsString();
        order.total_amount = jObj.get("amount").getAsDouble();
        // goods_num is optional; without it goods_total_num keeps its default of 0.
        if(jObj.has("goods_num")) {
            order.goods_total_num = jObj.get("goods_num").getAsInt();
        }
        JsonObject tempobj;
        if(jObj.has("control")) {
            tempobj = jObj.get("control").getAsJsonObject();
            order.label = tempobj.get("label").getAsString();
            order.action = tempobj.get("action").getAsString();
            order.button = tempobj.get("button").getAsString();
        }

        if(jObj.has("buyer")) {
            tempobj = jObj.get("buyer").getAsJsonObject();
            order.user = new User();
            order.user.user_id = tempobj.get("user_id").getAsString();
            order.user.mobile = tempobj.get("mobile").getAsString();
            order.user.store_id = tempobj.get("store_id").getAsString();
            order.user.store_name = tempobj.get("store_name").getAsString();
            order.user.store_contact = tempobj.get("store_contact").getAsString();
            order.user.store_address = tempobj.get("store_address").getAsString();
            // user_group_name is read only together with user_group_id, and longitude only
            // together with latitude, so each pair is set as a unit.
            if(tempobj.has("user_group_id")) {
                order.user.group_id = tempobj.get("user_group_id").getAsString();
                order.user.group_name = tempobj.get("user_group_name").getAsString();
            }

            if(tempobj.has("latitude")) {
                order.user.latitude = tempobj.get("latitude").getAsDouble();
                order.user.longitude = tempobj.get("longitude").getAsDouble();
            }
        }

        // user_group is an object whose keys are group ids and whose values are group names: for
        // example {"5":"Retail"} gives one GroupItem with group_id "5" and name "Retail".
        if(jObj.has("user_group")) {
            tempobj = jObj.get("user_group").getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> entries = tempobj.entrySet();
            GroupItem groupItem;
            order.groupItems = new ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : entries) {
                groupItem = new GroupItem();
                groupItem.group_id = entry.getKey();
                groupItem.name = entry.getValue().getAsString();
                order.groupItems.add(groupItem);
            }
        }


        // Goods are appended to the list made by the OrderItem constructor, so without a goods key
        // the list stays empty rather than null.
        if(jObj.has("goods")) {
            JsonArray goodArray = jObj.get("goods").getAsJsonArray();
            for (JsonElement item: goodArray) {
                tempobj = item.getAsJsonObject();
                GoodItem good = new GoodItem();
                good.goods_id = tempobj.get("goods_id").getAsString();
                good.name = tempobj.get("name").getAsString();
                good.thumb = tempobj.get("thumb").getAsString();
                good.sell_price = tempobj.get("price").getAsDouble();
                good.goods_num = tempobj.get("num").getAsInt();
                good.is_attach = tempobj.get("is_attach").getAsInt();
                good.is_promotion = tempobj.get("is_promotion").getAsInt();
                order.goodItems.add(good);
            }
        }

        // Attached goods go into their own list, which is created only when the key exists. Unlike
        // regular goods, they carry no is_promotion flag.
        if(jObj.has("attach_goods")) {
            JsonArray attachArray = jObj.get("attach_goods").getAsJsonArray();
            order.attachItems = new ArrayList<>();
            for (JsonElement item:attachArray
                    ) {
                tempobj = item.getAsJsonObject();
                GoodItem good = new GoodItem();
                good.goods_id = tempobj.get("goods_id").getAsString();
                good.name = tempobj.get("name").getAsString();
                good.thumb = tempobj.get("thumb").getAsString();
                good.sell_price = tempobj.get("price").getAsDouble();
                good.goods_num = tempobj.get("num").getAsInt();
                good.is_attach = tempobj.get("is_attach").getAsInt();
                order.attachItems.add(good);
            }
        }

        if(jObj.has("promotion")) {
            tempobj = jObj.get("promotion").getAsJsonObject();
            // The promotion's amount and notes are read only when a rules array is present. An
            // empty rules array leaves promotionItems null.
            if(tempobj.has("rules")) {
                order.amount = tempobj.get("amount").getAsDouble();
                order.notes = tempobj.get("notes").getAsString();
                JsonArray ruleArray = tempobj.get("rules").getAsJsonArray();
                if(ruleArray.size() > 0) {
                    order.promotionItems = new ArrayList<>();
                    for (JsonElement item: ruleArray) {
                        // tempobj now points at each rule in turn; the promotion object is not
                        // read again after ruleArray was taken from it.
                        tempobj = item.getAsJsonObject();
                        PromotionItem promotion = new PromotionItem();

                        promotion.type = tempobj.get("type").getAsInt();
                        promotion.notes = tempobj.get("notes").getAsString();
                        promotion.full = tempobj.get("full").getAsInt();
                        promotion.free = tempobj.get("free").getAsInt();
                        // Only single-item rules (type 3) carry a goods_id naming the product the
                        // gift applies to; other types leave it null.
                        if (promotion.type == PromotionItem.TYPE_SINGLE_ENOUGH_PLUS_GOOD) {
                            promotion.goods_id = tempobj.get("goods_id").getAsString();
                        }
                        order.promotionItems.add(promotion);
                    }
                }
            }
        }

        if(jObj.has("coupons")) {
            JsonArray couponArray = jObj.get("coupons").getAsJsonArray();
            order.couponItems = new ArrayList<>();
            for (JsonElement item:couponArray) {
                tempobj = item.getAsJsonObject();
                CouponItem couponItem = new CouponItem();
                // Each coupon keeps the user's coupon id and its face value from denomination. An
                // empty coupons array still yields an empty, non-null list.
                couponItem.coupon_id = tempobj.get("user_x_coupons_id").getAsString();
                couponItem.coupon_value = tempobj.get("denomination").getAsDouble();

                order.couponItems.add(couponItem);
            }
        }
        return order;
    }
}
