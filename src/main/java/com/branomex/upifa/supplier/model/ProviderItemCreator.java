package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as ProviderItem.CREATOR and rebuilds each ProviderItem via ProviderItem(Parcel).
 */
final class ProviderItemCreator implements Parcelable.Creator<ProviderItem> {
	@Override
	public final ProviderItem createFromParcel(Parcel source) {
		return new ProviderItem(source);
	}

	@Override
	public final ProviderItem[] newArray(int size) {
		// Only allocates the array; every slot starts null until filled.
		return new ProviderItem[size];
	}
}
