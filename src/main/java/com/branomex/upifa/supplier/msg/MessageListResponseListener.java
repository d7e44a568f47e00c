/*
 * Applies a conversation-list reply to SystemMessageActivity: it hides the waiting and error
 * views, releases loading, merges returned items into messageList, and finally redraws the adapter
 * on every path.
 */
package com.branomex.upifa.supplier.msg;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.MessageModel;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

/**
 * 消息请求Listener
 */
final class MessageListResponseListener extends ResponseListener {
    final SystemMessageActivity activity;
    private final String requestType;

    MessageListResponseListener(SystemMessageActivity activity, String requestType){
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public final void response(ResultBase result) {
        MessageModel model = (MessageModel)result;
        activity.hideWaiting();
        activity.hideErrorView();
        activity.loading = false;
        // footer_load_success is not one of the ids showTipByState keeps, so the tip shows
        // load_message_top with the progress bar hidden.
        SystemMessageActivity.showTipByState(activity, R.string.footer_load_success);
        if(model != null && model.errno == 0){
            if(model.messageItems != null && model.messageItems.size() > 0){
                // A refresh replaces the list and a history page appends; an empty refresh keeps
                // the old rows, because clearing happens only when items arrive.
                if(requestType == activity.typeNew){
                    // 刷新清空消息列表
                    activity.messageList.clear();
                }

                // 增加到列表
                activity.messageList.addAll(model.messageItems);
                // lastChatId takes the chat ID of the final item; for items A, B, C it becomes C's
                // chat_id.
                activity.lastChatId = activity.messageList.get(activity.messageList.size() - 1).chat_id;
            } else {
                // 当前数据加载完毕, 无新数据
                if(activity.messageList.size() <= 0){
                    // 初次加载
                    SystemMessageActivity.showEmptyView(activity);
                } else {
                    SystemMessageActivity.showTipByState(activity, R.string.my_orders_loading_done);
                }
            }
        } else {
            // A null model or nonzero errno shows the error view only when no rows are loaded;
            // otherwise the rows stay and just the tip changes.
            if(activity.messageList.size() <= 0){
                // 初次加载
                activity.showErrorView();
            } else {
                SystemMessageActivity.showTipByState(activity, R.string.my_orders_loading_done);
            }
        }
        // Redrawing on every path keeps the list, empty view and error view in step with
        // messageList.
        activity.refreshAdapter();
    }
}
