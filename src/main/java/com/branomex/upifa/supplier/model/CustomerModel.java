/*
 * Turns a customer JSON response into a CustomerModel holding either a list of customers or a
 * single customer, chosen by the mode given to CustomerModelDeserializer. Both branches pass the
 * customer value to the Gson context, which needs CustomerItemDeserializer registered for
 * CustomerItem, so list and single results share the same field mapping.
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

public class CustomerModel extends ModelBase {
    public List<CustomerItem> customers;
    public CustomerItem customer;
    public static class CustomerItemDeserializer implements JsonDeserializer<CustomerItem> {

        @Override
        public CustomerItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject jobj = json.getAsJsonObject();
            CustomerItem customerItem = new CustomerItem();
            // The keys read without a null check here and below are required; a missing one throws
            // and, through the context, aborts the whole customer parse.
            customerItem.customer_id = jobj.get("user_id").getAsString();
            customerItem.name = jobj.get("name").getAsString();
            customerItem.contact = jobj.get("contact").getAsString();
            customerItem.mobile = jobj.get("mobile").getAsString();
            customerItem.image = jobj.get("image").getAsString();
            customerItem.address = jobj.get("address").getAsString();
            if (jobj.get("first_ch") != null) {
                customerItem.first_ch = jobj.get("first_ch").getAsString();
            }

            customerItem.delivery_amount_config = jobj.get("delivery_amount").getAsDouble();
            customerItem.group_id = jobj.get("group_id").getAsString();
            customerItem.group_name = jobj.get("group_name").getAsString();
            // Group list and start lines are built only when their keys exist, so either may stay
            // null; each group entry needs both group_id and name.
            JsonElement groupElement = jobj.get("provider_user_group");
            if (null != groupElement) {
                customerItem.groupItems = new ArrayList<>();
                JsonArray groups = groupElement.getAsJsonArray();
                for (JsonElement group : groups){
                    JsonObject jgroup = group.getAsJsonObject();
                    GroupItem groupItem = new GroupItem();
                    groupItem.group_id = jgroup.get("group_id").getAsString();
                    groupItem.name = jgroup.get("name").getAsString();
                    customerItem.groupItems.add(groupItem);
                }
            }

            JsonElement startLineElement = jobj.get("provider_delivery_amount");
            if (null != startLineElement) {
                customerItem.startLines = new ArrayList<>();
                JsonArray arrStartLines = startLineElement.getAsJsonArray();
                for (JsonElement arrStartLine : arrStartLines) {
                    customerItem.startLines.add(arrStartLine.getAsDouble());
                }
            }
            return customerItem;
        }
    }

    public static class CustomerModelDeserializer extends BaseDeserializer<CustomerModel> {
        /* 0 reads a customer list, anything else a single customer */
        int listMode;
        /**
         * The no-argument constructor leaves listMode at 0, so it reads a list.
         */
        public CustomerModelDeserializer(){}
        public CustomerModelDeserializer(int mode){
            super();
            listMode = mode;
        }

        @Override
        public CustomerModel deserialize(ModelBase modelBase, JsonObject jsonObject, Type typeOfT, JsonDeserializationContext context) {
            CustomerModel customerModel = new CustomerModel();
            try {
                // In list mode customer must be a JSON array and only customers is set; otherwise
                // customer must be an object and only customer is set. For example, new
                // CustomerModelDeserializer(2) with customer being an array makes getAsJsonObject
                // throw, and the empty model is returned.
                if (listMode == 0) {
                    JsonArray jsonCustomers = jsonObject.get("customer").getAsJsonArray();
                    // If any element fails here, customers stays null because the list is created
                    // only after the whole array is converted.
                    CustomerItem[] customerItems = context.deserialize(jsonCustomers,CustomerItem[].class);
                    customerModel.customers = new ArrayList<>();
                    for ( CustomerItem customerItem : customerItems) {
                        customerModel.customers.add(customerItem);
                    }
                    return customerModel;
                } else {
                    JsonObject jsonCustomers = jsonObject.get("customer").getAsJsonObject();
                    customerModel.customer = context.deserialize(jsonCustomers, CustomerItem.class);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
            return customerModel;
        }
    }
}
