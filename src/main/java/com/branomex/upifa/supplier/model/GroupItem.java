/*
 * Holds one user group's id and name, plus a type and a price, and lets it travel between Android
 * components as a Parcel.
 */
package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupItem implements Parcelable {
	public String group_id;
	public String name;
	
	public int type;
	public String price;

	public GroupItem() {
		
	}

	/**
	 * Reads group_id, name and price in the same order writeToParcel writes them; changing the
	 * order on one side only mixes up the strings.
	 */
	public GroupItem(Parcel parcel) {
		group_id = parcel.readString();
		name = parcel.readString();
		price = parcel.readString();
	}

	public GroupItem(String groupId, String name) {
		this.group_id = groupId;
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(group_id);
		parcel.writeString(name);
		parcel.writeString(price);
	}

	public static final Creator<GroupItem> CREATOR = new GroupItemCreator();
}
