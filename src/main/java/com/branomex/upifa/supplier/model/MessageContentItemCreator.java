package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as MessageContentItem.CREATOR and rebuilds each MessageContentItem via MessageContentItem(Parcel).
 */
final class MessageContentItemCreator implements Parcelable.Creator<MessageContentItem> {
	@Override
	public final MessageContentItem createFromParcel(Parcel source) {
		return new MessageContentItem(source);
	}

	@Override
	public final MessageContentItem[] newArray(int size) {
		// Only allocates the array for the Parcelable contract; every slot starts null.
		return new MessageContentItem[size];
	}
}
