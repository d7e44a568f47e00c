package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as DeliveryItem.CREATOR and rebuilds each DeliveryItem via DeliveryItem(Parcel).
 */
final class DeliveryItemCreator implements Parcelable.Creator<DeliveryItem> {
	@Override
	public final DeliveryItem createFromParcel(Parcel source) {
		return new DeliveryItem(source);
	}

	@Override
	public final DeliveryItem[] newArray(int size) {
		// Only allocates the array; every slot starts null until filled.
		return new DeliveryItem[size];
	}
}
