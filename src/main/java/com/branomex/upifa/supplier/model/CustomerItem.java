/*
 * Customer record that Android can pass between components as a Parcelable, including its group
 * list and its list of start-line amounts. The Parcel constructor mirrors writeToParcel read for
 * write in the same order, so fields must be added or moved in both places together.
 */
package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CustomerItem implements Parcelable {
    public String customer_id;
    public String name;
    public String contact;
    public String mobile;
    public String image;
    public String address;
    public String group_id;
    public String group_name;
    public String first_ch;
    public double delivery_amount_config;
    public double total_order_amount;
    public int total_order_num;
    public List<GroupItem> groupItems;
    /**
     * Filled from provider_delivery_amount in CustomerModel, one double per array element, in
     * array order.
     */
    public List<Double> startLines;

    public CustomerItem(){

    }

    /**
     * groupItems and startLines are always non-null after unparceling, unlike after JSON parsing
     * where they stay null when their keys are absent.
     */
    public CustomerItem(Parcel source){
        customer_id = source.readString();
        name = source.readString();
        first_ch = source.readString();
        address = source.readString();
        contact = source.readString();
        mobile = source.readString();
        group_id = source.readString();
        delivery_amount_config = source.readDouble();
        group_name = source.readString();
        image = source.readString();
        groupItems = new ArrayList<>();
        source.readList(groupItems,getClass().getClassLoader());
        startLines = new ArrayList<>();
        source.readList(startLines,getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customer_id);
        dest.writeString(name);
        dest.writeString(first_ch);
        dest.writeString(address);
        dest.writeString(contact);
        dest.writeString(mobile);
        dest.writeString(group_id);
        dest.writeDouble(delivery_amount_config);
        dest.writeString(group_name);
        dest.writeString(image);
        dest.writeList(groupItems);
        dest.writeList(startLines);
    }

    public static final Creator<CustomerItem> CREATOR = new CustomerItemCreator();
}
