/*
 * Holds one quotation: identifiers, goods counts and totals including final ones, status flags,
 * provider and quoted goods. The price item deserializer fills it from JSON, and it is passed
 * between Android components as a Parcel.
 */
package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PriceItem implements Parcelable
{
    public String id, quotation_no, provider_id, user_id,store_id, order_no;
    public int delivery_type;
    public int goods_total_num, goods_final_total_num;
    public double total_amount, final_total_amount;
    public int is_adopt, is_view, is_end;
    public long ctime, utime;
    public ProviderItem provider;
    /**
     * The JSON deserializer appends both regular and attached goods here, so the is_attach flag on
     * each GoodItem is what tells them apart.
     */
    public List<GoodItem> goodItems;

    public PriceItem()
    {
        goodItems = new ArrayList<>();
    }

    /**
     * Must read in exactly the order writeToParcel writes. Here delivery_type comes right after
     * quotation_no rather than in declaration order, and the provider precedes the goods list.
     */
    public PriceItem(Parcel in)
    {
        id = in.readString();
        quotation_no = in.readString();
        delivery_type = in.readInt();
        provider_id = in.readString();
        user_id = in.readString();
        store_id = in.readString();
        order_no = in.readString();
        goods_total_num = in.readInt();
        goods_final_total_num = in.readInt();
        total_amount = in.readDouble();
        final_total_amount = in.readDouble();
        is_adopt = in.readInt();
        is_view = in.readInt();
        is_end = in.readInt();
        ctime = in.readLong();
        utime = in.readLong();

        provider = in.readParcelable(getClass().getClassLoader());
        goodItems = new ArrayList<>();

        in.readList(goodItems, getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(id);
        dest.writeString(quotation_no);
        dest.writeInt(delivery_type);
        dest.writeString(provider_id);
        dest.writeString(user_id);
        dest.writeString(store_id);
        dest.writeString(order_no);
        dest.writeInt(goods_total_num);
        dest.writeInt(goods_final_total_num);
        dest.writeDouble(total_amount);
        dest.writeDouble(final_total_amount);
        dest.writeInt(is_adopt);
        dest.writeInt(is_view);
        dest.writeInt(is_end);
        dest.writeLong(ctime);
        dest.writeLong(utime);

        dest.writeParcelable(provider, flags);
        dest.writeList(goodItems);
    }

    public static final Parcelable.Creator<PriceItem> CREATOR = new PriceItemCreator();
}
