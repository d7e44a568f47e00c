package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as PushItem.CREATOR and rebuilds each PushItem via PushItem(Parcel).
 */
final class PushItemCreator implements Parcelable.Creator<PushItem> {
	@Override
	public final PushItem createFromParcel(Parcel source) {
		return new PushItem(source);
	}

	@Override
	public final PushItem[] newArray(int size) {
		// Only allocates the array; every slot starts null.
		return new PushItem[size];
	}
}
