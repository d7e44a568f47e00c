package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as OrderItem.CREATOR and rebuilds each OrderItem via OrderItem(Parcel).
 */
final class OrderItemCreator implements Parcelable.Creator<OrderItem> {
	@Override
	public final OrderItem createFromParcel(Parcel source) {
		return new OrderItem(source);
	}

	@Override
	public final OrderItem[] newArray(int size) {
		// Only allocates the array; every slot starts null.
		return new OrderItem[size];
	}
}
