/*
 * Delivery area record, an amount plus its business locations, that Android can pass as a
 * Parcelable; the Parcel constructor reads distance, amount and the location list in the order
 * writeToParcel writes them.
 */
package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DeliveryItem implements Parcelable {

    public double distance,amount;
    public List<BusinessLocation> locations;

    /**
     * Starts with an empty location list so callers can add to it without a null check.
     */
    public DeliveryItem() {
        super();
        locations = new ArrayList<>();
    }

    public DeliveryItem(Parcel source) {
        super();
        distance = source.readDouble();
        amount = source.readDouble();
        locations = new ArrayList<>();
        source.readList(locations,getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(distance);
        dest.writeDouble(amount);
        dest.writeList(locations);
    }

    public static final Creator<DeliveryItem> CREATOR = new DeliveryItemCreator();
}
