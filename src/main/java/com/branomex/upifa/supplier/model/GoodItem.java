/*
 * Goods record that Android can pass between components as a Parcelable, with an int status
 * defaulting to STATUS_NORMAL, images, group prices and a UI selection flag. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them; thumb is written and
 * read at the same two positions, so removing one occurrence from only one side would shift every
 * later field.
 */
package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodItem implements Parcelable {
    public static final int STATUS_PENDING = 0,STATUS_NORMAL = 1,STATUS_OFF = 2,STATUS_EMPTY = 3;
    public String goods_id;
    public String name;
    public String goods_no;
    public double sell_price;
    public String basic_purchase_price;
    public String thumb;
    /**
     * Keeps STATUS_NORMAL when the JSON has no goods_status.
     */
    public int status = STATUS_NORMAL;
    public int sale;
    public List<GroupItem> groupItems;
    public double goods_price;
    public ArrayList<String> images;
    public String content;
    public String full_name;
    public int goods_num;

    public int is_promotion; /* 是否参加活动 */
    public int is_attach; /* 是否有附加选项 */

    /* only for control */
    public boolean isCheck = false;

    public GoodItem(){

    }

    public GoodItem(Parcel source){
        goods_id = source.readString();
        name = source.readString();
        goods_no = source.readString();
        sell_price = source.readDouble();
        thumb = source.readString();
        status = source.readInt();
        content = source.readString();
        sale = source.readInt();
        images = new ArrayList<>();
        // readStringList fills the list created just above, so images is non-null after
        // unparceling even though JSON parsing can leave it null.
        source.readStringList(images);
        goods_num = source.readInt();
        goods_price = source.readDouble();
        full_name = source.readString();
        thumb = source.readString();
        groupItems = new ArrayList<>();
        source.readList(groupItems,getClass().getClassLoader());
        basic_purchase_price = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_id);
        dest.writeString(name);
        dest.writeString(goods_no);
        dest.writeDouble(sell_price);
        dest.writeString(thumb);
        dest.writeInt(status);
        dest.writeString(content);
        dest.writeInt(sale);
        dest.writeStringList(images);
        dest.writeInt(goods_num);
        dest.writeDouble(goods_price);
        dest.writeString(full_name);
        dest.writeString(thumb);
        dest.writeList(groupItems);
        dest.writeString(basic_purchase_price);
    }

    public static final Creator<GoodItem> CREATOR = new GoodItemCreator();
}
