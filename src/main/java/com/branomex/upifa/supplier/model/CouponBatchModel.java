/*
 * Turns a batch-settlement JSON response into a CouponBatchModel whose list holds an optional
 * summary entry followed by one entry per batch. CouponBatchModelDeserializer reads the top-level
 * object and hands the batches array back to the Gson context, which must have
 * CouponBatchItemDeserializer registered for CouponBatchItem so that each element is mapped field
 * by field.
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

public class CouponBatchModel extends ModelBase {
    public List<CouponBatchItem> couponListItems;

    public static class CouponBatchItemDeserializer implements JsonDeserializer<CouponBatchItem> {

        @Override
        public CouponBatchItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Every key read here is required: a missing key makes get return null and the
            // following getAs call throws, so one incomplete batch aborts the whole array, and the
            // outer deserializer catches it.
            JsonObject jobj = json.getAsJsonObject();
            CouponBatchItem couponItem = new CouponBatchItem();
            couponItem.batch_id = jobj.get("id").getAsString();
            couponItem.apply_total = jobj.get("final_settle_amount").getAsDouble();
            couponItem.apply_time = jobj.get("apply_settle_time").getAsString();
            couponItem.apply_status = jobj.get("status").getAsInt();
            couponItem.apply_status_name = jobj.get("settle_status").getAsString();
            return couponItem;
        }
    }

    public static class CouponBatchModelDeserializer extends BaseDeserializer<CouponBatchModel> {

        @Override
        public CouponBatchModel deserialize(ModelBase modelBase, JsonObject jsonObject, Type typeOfT, JsonDeserializationContext context) {
            CouponBatchModel couponBatchModel = new CouponBatchModel();
            // Only errno 0 is parsed; any other value returns an empty model whose couponListItems
            // stays null.
            if (modelBase.errno == 0) {
                try {
                    JsonArray jsonCoupons = jsonObject.get("batches").getAsJsonArray();
                    // An empty batches array also leaves couponListItems null rather than an empty
                    // list, so callers need a null check.
                    if (jsonCoupons.size() > 0) {
                        couponBatchModel.couponListItems = new ArrayList<>();
                        // When batch_total_amount is present, the first list entry is a summary
                        // item carrying only all_total, so per-batch entries start at index 1;
                        // without the key they start at index 0.
                        JsonElement totalAmount = jsonObject.get("batch_total_amount");
                        if (null != totalAmount) {
                            CouponBatchItem item = new CouponBatchItem();
                            item.all_total = totalAmount.getAsDouble();
                            couponBatchModel.couponListItems.add(item);
                        }
                        CouponBatchItem[] couponBatchItems = context.deserialize(jsonCoupons,CouponBatchItem[].class);
                        for (CouponBatchItem couponItem : couponBatchItems) {
                            couponBatchModel.couponListItems.add(couponItem);
                        }
                        return couponBatchModel;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return couponBatchModel;
        }
    }
}
