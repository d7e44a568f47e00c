/*
 * Turns parcels back into BusinessLocation objects and arrays for Android's Parcelable mechanism;
 * it keeps no state, so one shared instance can serve every call.
 */
package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as BusinessLocation.CREATOR and rebuilds each BusinessLocation via BusinessLocation(Parcel).
 */
final class BusinessLocationCreator implements Parcelable.Creator<BusinessLocation> {
	@Override
	public final BusinessLocation createFromParcel(Parcel source) {
		return new BusinessLocation(source);
	}

	@Override
	public final BusinessLocation[] newArray(int size) {
		return new BusinessLocation[size];
	}
}
