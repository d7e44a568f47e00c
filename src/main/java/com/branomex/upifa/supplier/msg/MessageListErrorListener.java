/*
 * Handles a failed conversation-list request: it clears the waiting and error views and releases
 * loading so another load can start.
 */
package com.branomex.upifa.supplier.msg;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

/**
 * 消息请求Error Handler
 */
final class MessageListErrorListener implements Response.ErrorListener {
    final SystemMessageActivity activity;

    MessageListErrorListener(SystemMessageActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.hideErrorView();
        activity.hideWaiting();
        activity.loading = false;
        // With nothing loaded yet the error view replaces the list; with rows already shown the
        // list stays and a network error toast appears instead.
        if(activity.messageList.size() <= 0){
            // 初始加载
            activity.showErrorView();
        } else {
            SystemMessageActivity.showTipByState(activity, R.string.my_orders_loading_done);
            CustomToast.showToast(R.string.net_error, 2000);
        }
    }
}
