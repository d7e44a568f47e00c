/*
 * Handles the server reply to a send. On errno 0 it stores the returned chat ID, appends a local
 * text item for the sent message, clears the input, scrolls to the end and reports the text as the
 * activity result; otherwise it shows a failure toast. Either way sending and the waiting
 * indicator are cleared first.
 */
package com.branomex.upifa.supplier.msg;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.model.MessageContentItem;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.upifa.supplier.util.BroadcastUtil;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

/**
 * 发送消息Listener
 */
final class SendResponseListener extends ResponseListener {
    final SendClickListener sendClick;
    private final String sentText;

    SendResponseListener(SendClickListener sendClick, String msg){
        this.sendClick = sendClick;
        sentText = msg;
    }

    @Override
    public final void response(ResultBase result) {
        ModelBase base = (ModelBase)result;
        sendClick.activity.hideWaiting();
        sendClick.activity.sending = false;
        if(base != null && base.errno == 0){
            // 将服务端返回的会话ID保存到messageItem中
            sendClick.activity.messageItem.chat_id = String.valueOf(base.extra.get("chat_id"));
            // 显示在列表
            MessageContentItem item = new MessageContentItem();
            item.content_type = "text";
            item.message = sentText;
            item.chat_time = System.currentTimeMillis();
            item.msg_producer_id = User.getCurrentUser().user_id;
            item.msg_producer_thumb = User.getCurrentUser().image;
            item.chat_desc = "刚刚";
            sendClick.activity.messages.add(item);
            sendClick.activity.inputEdit.setText("");
            MessageActionActivity.refreshAdapter(sendClick.activity);
            // Selecting messages.size() after the refresh moves the list to its end so the new
            // message is visible.
            sendClick.activity.listView.getRefreshableView().setSelection(sendClick.activity.messages.size());
            // 会话列表更新
            sendClick.activity.setLastMessageAbstract(item);
            // A conversation opened without a chat ID also broadcasts a conversation list refresh,
            // beyond the result set just above.
            if(sendClick.activity.hasNoChatId){
                // 刷新会话列表
                BroadcastUtil.refreshMessageList();
            }
        } else {
            CustomToast.showToast(R.string.chat_send_failure, 2000);
        }
    }
}
