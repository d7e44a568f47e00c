package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as MarketItem.CREATOR and rebuilds each MarketItem via MarketItem(Parcel).
 */
final class MarketItemCreator implements Parcelable.Creator<MarketItem> {
	@Override
	public final MarketItem createFromParcel(Parcel source) {
		return new MarketItem(source);
	}

	@Override
	public final MarketItem[] newArray(int size) {
		// Only allocates the array; every slot starts null until filled.
		return new MarketItem[size];
	}
}
