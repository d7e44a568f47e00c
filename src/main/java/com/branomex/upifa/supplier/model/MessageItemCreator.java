package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as MessageItem.CREATOR and rebuilds each MessageItem via MessageItem(Parcel).
 */
final class MessageItemCreator implements Parcelable.Creator<MessageItem> {
	@Override
	public final MessageItem createFromParcel(Parcel source) {
		return new MessageItem(source);
	}

	@Override
	public final MessageItem[] newArray(int size) {
		// Only allocates the array; every slot starts null until filled.
		return new MessageItem[size];
	}
}
