/*
 * Turns an order response body into an OrderModel, either as a list with badge counts or as one
 * order, depending on the mode chosen at construction.
 */
package com.branomex.upifa.supplier.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.branomex.volley.extend.BaseDeserializer;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public class OrderModel$OrderModelDeserializer extends BaseDeserializer<OrderModel> {

    /**
     * Without a mode from the constructor, deserialize returns an empty OrderModel for every
     * response.
     */
    private boolean modeSet = false;
    private int mode = 0;

    public OrderModel$OrderModelDeserializer() {
    }

    public OrderModel$OrderModelDeserializer(int mode) {
        this.modeSet = true;
        this.mode = mode;
    }

    public OrderModel deserialize(ModelBase modelBase, JsonObject jObj, Type typeOfT, JsonDeserializationContext context) {
        OrderModel order = new OrderModel();
        // Parsing happens only when a mode was given and the response errno is 0; otherwise the
        // fields stay at their defaults.
        if(this.modeSet && modelBase.errno ==0) {
            try {
                // mode 0: order list, otherwise a single order
                if(this.mode == 0) {
                    JsonArray jArray = jObj.get("orders").getAsJsonArray();
                    // Arrays.asList gives a fixed-size list, so nothing can be added to or removed
                    // from orderItems.
                    List<OrderItem> orderList = Arrays.asList((OrderItem[])context.deserialize(jArray, OrderItem[].class));
                    order.orderItems = orderList;
                    if(jObj.has("badges")) {
                        JsonObject badgeObj = jObj.get("badges").getAsJsonObject();
                        order.confirmNum = badgeObj.get("pending_confirm_cnt").getAsInt();
                        order.deliveryNum = badgeObj.get("pending_delivery_cnt").getAsInt();
                    }
                } else {
                    JsonObject jItem = jObj.get("order").getAsJsonObject();
                    order.orderItem = context.deserialize(jItem, OrderItem.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return order;
    }
}
