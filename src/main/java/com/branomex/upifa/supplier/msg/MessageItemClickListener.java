/*
 * Opens a conversation when a row of the conversation list is tapped, passing the row's
 * MessageItem and asking for a result under Request_Code_Detail.
 */
package com.branomex.upifa.supplier.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branomex.upifa.supplier.model.MessageItem;

/**
 * 会话列表点击Listener
 */
final class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final SystemMessageActivity activity;

    MessageItemClickListener(SystemMessageActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MessageItem item = (MessageItem) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity.context, MessageActionActivity.class);
        intent.putExtra("MessageItem", item);
        activity.startActivityForResult(intent, activity.Request_Code_Detail);
        // The row is marked read locally and the list redrawn right away, so the unread dot goes
        // without waiting for a reload.
        item.is_last_read = 1;
        activity.refreshAdapter();
    }
}
