/*
 * Turns a coupon-order JSON response into a CouponListModel: an optional leading summary entry
 * built from top-level totals, tips and apply settings, followed by one entry per order.
 * CouponListModelDeserializer handles the top-level object and passes the coupon_orders array to
 * the Gson context, which needs CouponListItemDeserializer registered for CouponListItem. The
 * withUnconfirmed flag given at construction controls only whether the unconfirmed total is also
 * copied to tobeTotal.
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

public class CouponListModel extends ModelBase {
    public List<CouponListItem> couponListItems;
    public double couponTotal,tobeTotal;

    public static class CouponListItemDeserializer implements JsonDeserializer<CouponListItem> {

        @Override
        public CouponListItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // denomination, order_no, store_name and final_total_amount are required, and a
            // missing one throws; status name, settle amount and note are optional and keep their
            // defaults (null or 0) when absent.
            JsonObject jobj = json.getAsJsonObject();
            CouponListItem couponItem = new CouponListItem();
            couponItem.coupon_value = jobj.get("denomination").getAsDouble();
            couponItem.order_no = jobj.get("order_no").getAsString();
            couponItem.store_name = jobj.get("store_name").getAsString();
            couponItem.order_total = jobj.get("final_total_amount").getAsDouble();
            if (jobj.get("order_status_name")!=null) {
                couponItem.order_status = jobj.get("order_status_name").getAsString();
            }
            if (jobj.get("final_settle_amount")!=null) {
                couponItem.final_settle_amount = jobj.get("final_settle_amount").getAsDouble();
            }
            if (jobj.get("note")!=null) {
                couponItem.notes = jobj.get("note").getAsString();
            }
            return couponItem;
        }
    }

    public static class CouponListModelDeserializer extends BaseDeserializer<CouponListModel> {
        boolean withUnconfirmed = true;

        public CouponListModelDeserializer(boolean withUnconfirmed) {
            super();
            this.withUnconfirmed = withUnconfirmed;
        }

        @Override
        public CouponListModel deserialize(ModelBase modelBase, JsonObject jsonObject, Type typeOfT, JsonDeserializationContext context) {
            CouponListModel couponListModel = new CouponListModel();
            // Any errno other than 0 returns an empty model with null items and tobeTotal 0.
            if (modelBase.errno == 0) {
                try {
                    JsonArray jsonCoupons = jsonObject.get("coupon_orders").getAsJsonArray();//coupon_orders
                    // tobeTotal is set before the array-size check, so it is filled even when
                    // coupon_orders is empty and the item list stays null.
                    if(withUnconfirmed){
                        JsonElement unconfirmed = jsonObject.get("unconfirm_total_amount");
                        if (null!=unconfirmed) {
                            couponListModel.tobeTotal = unconfirmed.getAsDouble();
                        }
                    }
                    if (jsonCoupons.size() > 0) {
                        couponListModel.couponListItems = new ArrayList<>();
                        // The summary item is created by whichever of the two totals is found
                        // first; tips and apply_settle are applied only if one of those totals
                        // already created it, so with neither total there is no summary entry at
                        // all.
                        CouponListItem item = null;
                        JsonElement coupontotal = jsonObject.get("coupons_total_amount");
                        if (null!= coupontotal) {
                            item = new CouponListItem();
                            item.coupon_total = coupontotal.getAsDouble();
                        }
                        JsonElement totalUnconfirmed = jsonObject.get("unconfirm_total_amount");
                        if (null!=totalUnconfirmed) {
                            if (null==item) item = new CouponListItem();
                            item.coupon_to_be = totalUnconfirmed.getAsDouble();
                        }
                        JsonElement tips = jsonObject.get("tips");
                        if (null != tips && null != item) {
                            item.tips = tips.getAsString();
                        }

                        // apply_settle, when present, must carry all four keys, otherwise the
                        // whole parse aborts into the catch.
                        JsonElement applyObject = jsonObject.get("apply_settle");
                        if (null != applyObject && null != item) {
                            JsonObject jobApply = applyObject.getAsJsonObject();
                            item.apply_state = jobApply.get("apply_available").getAsInt();
                            item.apply_btn_name = jobApply.get("apply_btn_name").getAsString();
                            item.unavailableReason = jobApply.get("unavailable_reson").getAsString();
                            /* override tips */
                            item.tips = jobApply.get("tips").getAsString();
                        }

                        if (null != item) {
                            couponListModel.couponListItems.add(item);
                        }

                        // If this array conversion throws, the catch leaves couponListItems
                        // holding only the summary entry, if any, and the partly built model is
                        // still returned.
                        CouponListItem[] couponListItems = context.deserialize(jsonCoupons,CouponListItem[].class);
                        for (CouponListItem couponItem : couponListItems) {
                            couponListModel.couponListItems.add(couponItem);
                        }
                        return couponListModel;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return couponListModel;
        }
    }
}
