package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as GoodItem.CREATOR and rebuilds each GoodItem via GoodItem(Parcel).
 */
final class GoodItemCreator implements Parcelable.Creator<GoodItem> {
	@Override
	public final GoodItem createFromParcel(Parcel source) {
		return new GoodItem(source);
	}

	@Override
	public final GoodItem[] newArray(int size) {
		// Only allocates the array; every slot starts null.
		return new GoodItem[size];
	}
}
