package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A brand; a row of the brand grid is a BrandItem whose brandItems hold the brands of the row.
 */
public class BrandItem implements Parcelable {
	public String id;
	public String name;
	public String first_ch;
	/**
	 * Starts as an empty list, so a row can add brands without a null check.
	 */
	public List<BrandItem> brandItems = new ArrayList<BrandItem>();

	public BrandItem() {
	}

	/**
	 * Reads in the writeToParcel order; brandItems is not parcelled.
	 */
	public BrandItem(Parcel source) {
		// Fields are read in exactly the order writeToParcel writes them, so adding a field means
		// changing both methods at the same position.
		id = source.readString();
		name = source.readString();
		first_ch = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(first_ch);
	}

	public static final Creator<BrandItem> CREATOR = new BrandItemCreator();
}
