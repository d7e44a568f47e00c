/*
 * Groups the views of one conversation list row, created by MessageListAdapter and stored as the
 * row's tag for reuse.
 */
package com.branomex.upifa.supplier.msg;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView缓存类
 */
final class MessageViewHolder {
    final MessageListAdapter owner;

    MessageViewHolder(MessageListAdapter adapter){
        owner = adapter;
    }

    ImageView thumbView, unreadDot;
    TextView storeNameView, timeView, peerNameView, lastMessageView;
}
