/*
 * Carries one market's details, including coordinates and a distance, and flattens them into a
 * Parcel so it can be passed between Android components.
 */
package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MarketItem implements Parcelable {
	public String market_id;
	public String name;
	public int provider_num;
	public String pinyin;
	public String letter;
	public String city;
	public String area;
	public String address;
	public double longitude;
	public double latitude;
	public String scope;
	public double distance;
	
	public MarketItem() {
		
	}
	
	/**
	 * Reads the fields in the order and with the types writeToParcel uses, mixing readString,
	 * readInt and readDouble; one mismatch shifts every later field.
	 */
	public MarketItem(Parcel parcel) {
		market_id = parcel.readString();
		name = parcel.readString();
		provider_num = parcel.readInt();
		pinyin = parcel.readString();
		letter = parcel.readString();
		city = parcel.readString();
		area = parcel.readString();
		address = parcel.readString();
		longitude = parcel.readDouble();
		latitude = parcel.readDouble();
		scope = parcel.readString();
		distance = parcel.readDouble();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(market_id);
		parcel.writeString(name);
		parcel.writeInt(provider_num);
		parcel.writeString(pinyin);
		parcel.writeString(letter);
		parcel.writeString(city);
		parcel.writeString(area);
		parcel.writeString(address);
		parcel.writeDouble(longitude);
		parcel.writeDouble(latitude);
		parcel.writeString(scope);
		parcel.writeDouble(distance);
	}
	
	/**
	 * Android looks up this static CREATOR field to rebuild MarketItem objects from a Parcel.
	 */
	public static final Creator<MarketItem> CREATOR = new MarketItemCreator();
}
