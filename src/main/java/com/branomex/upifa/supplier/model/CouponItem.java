/*
 * Coupon data that Android can pass between components as a Parcelable; the Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so any added field must go in the
 * same position on both sides.
 */
package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponItem implements Parcelable {
    /* 1-有效，2-已使用，3-已失效 */
    public static final int STATUS_AVAILABLE = 1,STATUS_USED = 2,STATUS_EXPIRED = 3;

    public String coupon_id;
    public String coupon_name;
    public double coupon_value;
    public double coupon_condition;
    public String coupon_condition_text;
    public String coupon_validy;
    public int coupon_status;

    public CouponItem(){

    }

    /**
     * Reads the parcel produced by writeToParcel; swapping two reads of the same type would
     * silently mix up values rather than fail.
     */
    public CouponItem(Parcel source){
        coupon_id = source.readString();
        coupon_name = source.readString();
        coupon_value = source.readDouble();
        coupon_condition = source.readDouble();
        coupon_condition_text = source.readString();
        coupon_validy = source.readString();
        coupon_status = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coupon_id);
        dest.writeString(coupon_name);
        dest.writeDouble(coupon_value);
        dest.writeDouble(coupon_condition);
        dest.writeString(coupon_condition_text);
        dest.writeString(coupon_validy);
        dest.writeInt(coupon_status);
    }

    public static final Creator<CouponItem> CREATOR = new CouponItemCreator();
}
