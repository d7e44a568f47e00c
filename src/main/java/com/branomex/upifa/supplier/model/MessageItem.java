/*
 * Holds one chat thread for the message list: its id, type, last message summary, read flag and
 * times, plus the peer's details. It writes all of these into a Parcel for passing between Android
 * components.
 */
package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageItem implements Parcelable {
	/**
	 * Here TYPE_INTER_PROVIDER is 1 and TYPE_INTER_USER is 0, the reverse of the values in
	 * MessageContentItem, so the two sets of constants cannot be swapped.
	 */
	public static final int TYPE_INTER_PROVIDER = 1;
	public static final int TYPE_INTER_USER = 0;
	public static final int TYPE_SYSTEM = 2;
	public static final int TYPE_PROMOTION = 3;
	public static final int TYPE_NEW_RECOMMEND = 4;

	/** 聊天id */
	public String chat_id;
	public int type;
	public String last_msg_abstract;
	/** 对方是否已读 */
	public int is_last_read;
	/**
	 * Milliseconds, converted from seconds when parsed, whereas utime stays the server's string.
	 */
	public long ctime;
	/** 最后更新时间 */
	public String utime;
	public String peer_id;
	public String peer_name;
	public String thumb;
	public String store_name;
	public String mobile;
	public String address;
	
	public MessageItem() {

	}

	/**
	 * Reads in the same order and with the same types as writeToParcel.
	 */
	public MessageItem(Parcel parcel) {
		chat_id = parcel.readString();
		type = parcel.readInt();
		last_msg_abstract = parcel.readString();
		is_last_read = parcel.readInt();
		ctime = parcel.readLong();
		utime = parcel.readString();
		peer_id = parcel.readString();
		peer_name = parcel.readString();
		thumb = parcel.readString();
		store_name = parcel.readString();
		mobile = parcel.readString();
		address = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(chat_id);
		parcel.writeInt(type);
		parcel.writeString(last_msg_abstract);
		parcel.writeInt(is_last_read);
		parcel.writeLong(ctime);
		parcel.writeString(utime);
		parcel.writeString(peer_id);
		parcel.writeString(peer_name);
		parcel.writeString(thumb);
		parcel.writeString(store_name);
		parcel.writeString(mobile);
		parcel.writeString(address);
	}

	public static final Creator<MessageItem> CREATOR = new MessageItemCreator();

}
