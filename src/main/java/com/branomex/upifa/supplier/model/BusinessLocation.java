package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A delivery area (district) or business circle; a district holds its circles in sub.
 */
public class BusinessLocation implements Parcelable {
	public String id;
	public String name;
	public List<BusinessLocation> sub;

	/* only for control */
	public boolean canAdd = false;

	public BusinessLocation() {
	}

	/**
	 * Reads in the writeToParcel order; sub is always a list afterwards.
	 */
	public BusinessLocation(Parcel source) {
		id = source.readString();
		name = source.readString();
		// canAdd travels as an int, 1 for true.
		canAdd = source.readInt() == 1;
		// readList adds into the list it is given, so sub must be a fresh list here.
		sub = new ArrayList<BusinessLocation>();
		source.readList(sub, getClass().getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeInt(canAdd ? 1 : 0);
		dest.writeList(sub);
	}

	public static final Creator<BusinessLocation> CREATOR = new BusinessLocationCreator();
}
