package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as CustomerItem.CREATOR and rebuilds each CustomerItem via CustomerItem(Parcel).
 */
final class CustomerItemCreator implements Parcelable.Creator<CustomerItem> {
	@Override
	public final CustomerItem createFromParcel(Parcel source) {
		return new CustomerItem(source);
	}

	@Override
	public final CustomerItem[] newArray(int size) {
		// Only allocates the array; every slot starts null until filled.
		return new CustomerItem[size];
	}
}
