/*
 * Sends the trimmed input text of the open conversation: empty text and taps while a send is in
 * flight are ignored, a form parameter string is built, and it goes to MessageHelper.sendMessage.
 * The sending flag set here is cleared by SendResponseListener or SendErrorListener, which also
 * hide the waiting indicator.
 */
package com.branomex.upifa.supplier.msg;

import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.branomex.upifa.supplier.dal.MessageHelper;
import com.branomex.upifa.supplier.dal.User;

/**
 * 发送Button Listener
 */
final class SendClickListener implements View.OnClickListener {
    final MessageActionActivity activity;

    SendClickListener(MessageActionActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String msg = activity.inputEdit.getText().toString().trim();
        if(!"".equals(msg) && !activity.sending){
            activity.sending = true;
            // 构建参数
            String type = "";
            String pre_assistant = "";
            String params = "user_id=" + activity.messageItem.peer_id + "&peer_id=" + User.getCurrentUser().user_id + "&sender=peer";
            // Type maps to chat_type as 0 provider, 1 user, and 2 to 4 three assistant kinds that
            // also add is_provider=1; any other type sends an empty chat_type.
            if(activity.messageItem.type == 0){
                type = "provider";
            } else if(activity.messageItem.type == 1){
                type = "user";
            } else if(activity.messageItem.type == 2){
                type = "system_assistant";
                pre_assistant = "1";
            } else if(activity.messageItem.type == 3){
                type = "discount_assistant";
                pre_assistant = "1";
            } else if(activity.messageItem.type == 4){
                type = "new_product_assistant";
                pre_assistant = "1";
            }
            params += "&chat_type=" + type;
            if(!"".equals(pre_assistant)){
                params += "&is_provider="+ pre_assistant;
            }
            // The content is a JSON object such as {"type":"text","content":{"message":"hi"}},
            // URI-encoded because it holds free text; the earlier values are appended as they are.
            params += "&content=";
            JsonObject obj = new JsonObject();
            obj.addProperty("type", "text");
            JsonObject subObj = new JsonObject();
            subObj.addProperty("message", msg);
            obj.add("content", subObj);
            params += Uri.encode(obj.toString());
            // 发送消息
            activity.showWaiting();
            // The trimmed text goes to the response listener so it can be shown locally without a
            // reload.
            MessageHelper.sendMessage(params, new SendResponseListener(this, msg), new SendErrorListener(this));
        }
    }
}
