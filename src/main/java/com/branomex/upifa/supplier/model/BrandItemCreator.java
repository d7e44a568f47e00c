package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as BrandItem.CREATOR and rebuilds each BrandItem via BrandItem(Parcel).
 */
final class BrandItemCreator implements Parcelable.Creator<BrandItem> {
	@Override
	public final BrandItem createFromParcel(Parcel source) {
		return new BrandItem(source);
	}

	@Override
	public final BrandItem[] newArray(int size) {
		// Only allocates the array; every slot starts null.
		return new BrandItem[size];
	}
}
