/*
 * Turns a delivery-area JSON response into a DeliveryModel with one DeliveryItem per key of the
 * area_group object. Each key is parsed as a number and each value is handed to the Gson context
 * as a BusinessLocation array.
 */
package com.branomex.upifa.supplier.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branomex.volley.extend.BaseDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

public class DeliveryModel extends ModelBase {
    public List<DeliveryItem> deliveryItems;

    public static class DeliveryModelDeserializer extends BaseDeserializer<DeliveryModel> {

        @Override
        public DeliveryModel deserialize(ModelBase modelBase, JsonObject jsonObject, Type typeOfT, JsonDeserializationContext context) {
            DeliveryModel deliveryModel = new DeliveryModel();
            int errno = modelBase.errno;
            try {
                // A non-zero errno returns a model whose deliveryItems is null.
                if (errno == 0) {
                    JsonObject jsonDeliveryArea = jsonObject.get("area_group").getAsJsonObject();
                    // Items follow the object's entry order, which Gson keeps as the order the
                    // keys appeared in the JSON.
                    Set<Entry<String,JsonElement>> deliveryItemEntries = jsonDeliveryArea.entrySet();
                    deliveryModel.deliveryItems = new ArrayList<>();
                    // A key such as "50" gives amount 50.0; a key that is not a number throws
                    // NumberFormatException, which ends the loop and leaves only the items added
                    // so far.
                    for (Entry<String,JsonElement> deliveryItemEntry : deliveryItemEntries) {
                        // each key is the start amount of its delivery area
                        double startLine = Double.parseDouble(deliveryItemEntry.getKey());
                        DeliveryItem deliveryItem = new DeliveryItem();
                        deliveryItem.amount = startLine;
                        BusinessLocation[] locations = context.deserialize(deliveryItemEntry.getValue(),BusinessLocation[].class);
                        deliveryItem.locations = new ArrayList<>();
                        for (BusinessLocation location : locations) {
                            deliveryItem.locations.add(location);
                        }
                        deliveryModel.deliveryItems.add(deliveryItem);
                    }
                    return deliveryModel;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return deliveryModel;
        }
    }
}
