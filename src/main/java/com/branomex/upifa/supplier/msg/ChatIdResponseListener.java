/*
 * Handles the reply to a chat-id request for the open conversation. A null result or a non-zero
 * errno hides the waiting indicator and toasts send_message_fail. A result whose extra map carries
 * "chat_id" stores it on messageItem and starts loading newer messages. Without one, the waiting
 * indicator is hidden and pull-to-refresh is turned off.
 */
package com.branomex.upifa.supplier.msg;

import com.pulltorefresh.library.PullToRefreshBase;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

final class ChatIdResponseListener extends ResponseListener {
    final MessageActionActivity activity;

    ChatIdResponseListener(MessageActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResultBase result) {
        ModelBase model2 = (ModelBase) result;
        if (model2 == null || model2.errno != 0) {
            activity.hideWaiting();
            CustomToast.showToast(R.string.send_message_fail, 2000);
            return;
        }

        if (model2.extra != null && model2.extra.get("chat_id") != null) {
            // String.valueOf turns whatever object the map holds into text, so a numeric id of 42
            // becomes "42".
            activity.messageItem.chat_id = String.valueOf(model2.extra.get("chat_id"));
            // The waiting indicator stays up here; the message load's own handlers hide it.
            activity.loadMessages(activity.typeNew);
        } else {
            activity.hideWaiting();
            activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    /**
     * Left empty; this listener does its work in onResponse.
     */
    @Override
    public void response(ResultBase result) {
    }
}
