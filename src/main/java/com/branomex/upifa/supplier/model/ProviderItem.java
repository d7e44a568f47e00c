/*
 * Holds a provider's profile with location, delivery settings, categories and cart contents, and
 * moves between Android components as a Parcel. The Parcel constructor and writeToParcel must list
 * fields in the same order, which differs from declaration order.
 */
package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProviderItem implements Parcelable
{
    public String provider_id, name, first_ch, pinyin, letter, city, area, address, scope, contact, mobile, delivery_avg_time;
    public String market_id, category_id, category, market_name;
    public String category_name, image;
    public String tel;
    /**
     * is_delivery starts at 1 for objects built with the no-argument constructor; the Parcel
     * constructor overwrites it with the written value.
     */
    public int goods_num, is_self, self_time, is_delivery = 1;
    public double longitude, latitude, distance, delivery_amount_config, totalCost;
    public List<CategoryItem> categories;
    public List<CartItem> cartItems;

    /**
     * totalNum and isExpand are not parceled, nor are market_name, category_name, image, tel and
     * is_self, so all of them reset to defaults in a rebuilt copy.
     */
    public int totalNum;    //商品数量
    public boolean isExpand = false;

    public ProviderItem(){}

    /**
     * The two lists are always non-null after this constructor, while the no-argument constructor
     * leaves them null.
     */
    public ProviderItem(Parcel in)
    {
        provider_id = in.readString();
        name = in.readString();
        goods_num = in.readInt();
        first_ch = in.readString();
        pinyin = in.readString();
        letter = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        scope = in.readString();
        contact = in.readString();
        mobile = in.readString();
        delivery_avg_time = in.readString();
        delivery_amount_config = in.readDouble();
        market_id = in.readString();
        is_delivery = in.readInt();

        // distance through self_time follow is_delivery both here and in writeToParcel. Inserting
        // a field in only one place shifts every later read.
        distance = in.readDouble();
        category_id = in.readString();
        category = in.readString();
        totalCost = in.readDouble();
        self_time = in.readInt();

        categories = new ArrayList<>();
        in.readList(categories, getClass().getClassLoader());

        cartItems = new ArrayList<>();
        in.readList(cartItems, getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(provider_id);
        dest.writeString(name);
        dest.writeInt(goods_num);
        dest.writeString(first_ch);
        dest.writeString(pinyin);
        dest.writeString(letter);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(scope);
        dest.writeString(contact);
        dest.writeString(mobile);
        dest.writeString(delivery_avg_time);
        dest.writeDouble(delivery_amount_config);
        dest.writeString(market_id);
        dest.writeInt(is_delivery);

        dest.writeDouble(distance);
        dest.writeString(category_id);
        dest.writeString(category);
        dest.writeDouble(totalCost);
        dest.writeInt(self_time);

        // Lists go last, so categories and cartItems are read after all scalar fields.
        dest.writeList(categories);
        dest.writeList(cartItems);
    }

    public static final Parcelable.Creator<ProviderItem> CREATOR = new ProviderItemCreator();
}
