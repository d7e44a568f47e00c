package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as PriceItem.CREATOR and rebuilds each PriceItem via PriceItem(Parcel).
 */
final class PriceItemCreator implements Parcelable.Creator<PriceItem> {
	@Override
	public final PriceItem createFromParcel(Parcel source) {
		return new PriceItem(source);
	}

	@Override
	public final PriceItem[] newArray(int size) {
		// Only allocates the array; every slot starts null.
		return new PriceItem[size];
	}
}
