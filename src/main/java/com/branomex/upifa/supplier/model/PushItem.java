/*
 * Holds one push message and lets it be passed as a Parcelable by writing its eleven fields to a
 * Parcel and reading them back in the same order.
 */
package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message (see PushReceiver.parsePushItem). notify_type 0 is a chat message, 1 opens url.
 */
public class PushItem implements Parcelable {
	public String sender_id;
	public String sender_name;
	public String sender_image;
	public String msg_abstract;
	public String user_id;
	public int notify_type;
	public String url;
	public String msg_type;
	public String chat_id;
	public int chat_type;
	public int type_code;

	public PushItem() {
	}

	/**
	 * Reads in the writeToParcel order.
	 */
	public PushItem(Parcel source) {
		sender_id = source.readString();
		sender_name = source.readString();
		sender_image = source.readString();
		msg_abstract = source.readString();
		user_id = source.readString();
		// Parcels carry no field names, so swapping any two reads, or adding a field on one side
		// only, shifts every later value.
		notify_type = source.readInt();
		url = source.readString();
		msg_type = source.readString();
		chat_id = source.readString();
		chat_type = source.readInt();
		type_code = source.readInt();
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(sender_id);
		dest.writeString(sender_name);
		dest.writeString(sender_image);
		dest.writeString(msg_abstract);
		dest.writeString(user_id);
		dest.writeInt(notify_type);
		dest.writeString(url);
		dest.writeString(msg_type);
		dest.writeString(chat_id);
		dest.writeInt(chat_type);
		dest.writeInt(type_code);
	}

	/**
	 * Android looks up this static field by the name CREATOR to unmarshal PushItem, so the field
	 * must keep that name.
	 */
	public static final Creator<PushItem> CREATOR = new PushItemCreator();
}
