package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as GroupItem.CREATOR and rebuilds each GroupItem via GroupItem(Parcel).
 */
final class GroupItemCreator implements Parcelable.Creator<GroupItem> {
	@Override
	public final GroupItem createFromParcel(Parcel source) {
		return new GroupItem(source);
	}

	@Override
	public final GroupItem[] newArray(int size) {
		// Only allocates the array; every slot starts null.
		return new GroupItem[size];
	}
}
