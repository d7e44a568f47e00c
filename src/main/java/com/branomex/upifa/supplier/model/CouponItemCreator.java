package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as CouponItem.CREATOR and rebuilds each CouponItem via CouponItem(Parcel).
 */
final class CouponItemCreator implements Parcelable.Creator<CouponItem> {
	@Override
	public final CouponItem createFromParcel(Parcel source) {
		return new CouponItem(source);
	}

	@Override
	public final CouponItem[] newArray(int size) {
		// Only allocates the array; every slot starts null until filled.
		return new CouponItem[size];
	}
}
