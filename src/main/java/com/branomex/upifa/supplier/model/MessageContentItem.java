/*
 * Holds one chat message: its sender, its time and its raw JSON content, plus fields
 * MessageContentModel pulls out of that content, such as the text, order figures or a goods id.
 * The TYPE_ constants describe the message's type field, and the CONTENT_TYPE_ strings describe
 * the type inside the content JSON. The Parcel constructor and writeToParcel cover msg_id through
 * chat_desc, in the same order.
 */
package com.branomex.upifa.supplier.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageContentItem implements Parcelable {
	public static final int TYPE_INTER_PROVIDER = 0;
	public static final int TYPE_INTER_USER = 1;
	public static final int TYPE_SYSTEM = 2;
	public static final int TYPE_PROMOTION = 3;
	public static final int TYPE_NEW_RECOMMEND = 4;

	public static final String CONTENT_TYPE_TEXT = "text";
	public static final String CONTENT_TYPE_GOODS = "goods";
	public static final String CONTENT_TYPE_CREATE_ORDER = "create_order";
	public static final String CONTENT_TYPE_ADOPT_QUOTE = "adopt_quote";

	public String msg_id;
	/** 消息内容的JSON字符串 */
	public String content;
	public int type;
	/**
	 * Milliseconds since the epoch once parsed, although the server sends seconds.
	 */
	public long chat_time;
	public String msg_producer_id;
	public String msg_producer_name;
	public String msg_producer_thumb;
	public String content_type;
	/**
	 * 聊天时间描述
	 */
	public String chat_desc;
	public String message;
	public String order_total_amount;
	public String order_no;
	public String store_name;
	public String contact;
	public String phone;
	public String goods_id;
	
	public MessageContentItem() {

	}

	/**
	 * Must read in the same order and with the same types as writeToParcel, or later fields get
	 * the wrong values.
	 */
	public MessageContentItem(Parcel parcel) {
		msg_id = parcel.readString();
		content = parcel.readString();
		type = parcel.readInt();
		chat_time = parcel.readLong();
		msg_producer_id = parcel.readString();
		msg_producer_name = parcel.readString();
		msg_producer_thumb = parcel.readString();
		content_type = parcel.readString();
		chat_desc = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(msg_id);
		parcel.writeString(content);
		parcel.writeInt(type);
		parcel.writeLong(chat_time);
		parcel.writeString(msg_producer_id);
		parcel.writeString(msg_producer_name);
		parcel.writeString(msg_producer_thumb);
		parcel.writeString(content_type);
		parcel.writeString(chat_desc);
	}

	public static final Creator<MessageContentItem> CREATOR = new MessageContentItemCreator();

}
