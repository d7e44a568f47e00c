/*
 * Holds one order as shown to the supplier: buyer, provider, goods lists, control labels, and
 * optional promotion, coupon and group data. The JSON deserializer fills it field by field. The
 * Parcel constructor and writeToParcel carry only a subset of it between Android components.
 */
package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.branomex.upifa.supplier.dal.User;

import java.util.ArrayList;
import java.util.List;

public class OrderItem implements Parcelable
{
    public String order_no;
    public double amount, total_amount;
    public long delivery_time;
    public int type, goods_total_num;
    public String order_time_notes;//下单时间&配送时间描述

    public String label, action, button;

    public List<GoodItem> goodItems, attachItems;
    public ProviderItem provider;
    public User user;

    //promotion
    public String notes;
    public List<PromotionItem> promotionItems;

    //coupon
    public List<CouponItem> couponItems;

    //group
    public List<GroupItem> groupItems;

    boolean selected = false;

    /**
     * Only goodItems is created here, and the JSON deserializer appends goods to it directly.
     * attachItems, promotionItems, couponItems and groupItems stay null unless their JSON keys are
     * present.
     */
    public OrderItem()
    {
        goodItems = new ArrayList<>();
    }

    /**
     * Reads in exactly the order writeToParcel writes. amount, type, label, action, button, notes
     * and the other lists are not parceled, so they come back as defaults.
     */
    public OrderItem(Parcel in)
    {
        order_no = in.readString();
        total_amount = in.readDouble();
        delivery_time = in.readLong();
        goods_total_num = in.readInt();
        order_time_notes = in.readString();

        goodItems = new ArrayList<>();
        in.readList(goodItems, getClass().getClassLoader());

        provider = in.readParcelable(getClass().getClassLoader());
        user = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(order_no);
        dest.writeDouble(total_amount);
        dest.writeLong(delivery_time);
        dest.writeInt(goods_total_num);
        dest.writeString(order_time_notes);

        dest.writeList(goodItems);

        dest.writeParcelable(provider, flags);
        dest.writeParcelable(user, flags);
    }

    public static final Parcelable.Creator<OrderItem> CREATOR = new OrderItemCreator();
}
