/*
 * Handles one page of chat messages, with requestKey telling a newer page from an older one. Every
 * response first ends the refresh, clears loading and hides waiting. A failure only broadcasts a
 * message-tab refresh, and an empty page also refreshes the adapter. A newer page is appended to
 * messages and an older one prepended, then the adapter and message tab are refreshed.
 */
package com.branomex.upifa.supplier.msg;

import com.pulltorefresh.library.PullToRefreshBase;
import com.branomex.upifa.supplier.model.MessageContentModel;
import com.branomex.upifa.supplier.util.BroadcastUtil;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

final class ChatMessagesResponseListener extends ResponseListener {
    final MessageActionActivity activity;
    private final String requestKey;

    ChatMessagesResponseListener(MessageActionActivity activity, String requestKey) {
        this.activity = activity;
        this.requestKey = requestKey;
    }

    @Override
    public void response(ResultBase result) {
        MessageContentModel model = (MessageContentModel) result;
        activity.listView.onRefreshComplete();
        activity.loading = false;
        activity.hideWaiting();

        if (model == null || model.errno != 0) {
            BroadcastUtil.refreshMessageTab();
            return;
        }

        // An empty page still refreshes the list.
        if (model.messageItems == null || model.messageItems.size() <= 0) {
            MessageActionActivity.refreshAdapter(activity);
            BroadcastUtil.refreshMessageTab();
            return;
        }

        // requestKey is compared by reference, so only the very typeNew object selects this
        // branch.
        if (requestKey == activity.typeNew) {
            // The first newer page replaces whatever messages held; later ones append.
            if (activity.firstLoad) {
                activity.firstLoad = false;
                activity.messages.clear();
            }

            // The last item's msg_id becomes newSinceId, while oldSinceId takes the first item's
            // id only while it is still null.
            activity.newSinceId = model.messageItems.get(model.messageItems.size() - 1).msg_id;
            activity.oldSinceId = activity.oldSinceId == null ? model.messageItems.get(0).msg_id : activity.oldSinceId;
            activity.messages.addAll(model.messageItems);
            activity.listView.postDelayed(new SelectLastItemTask(this), 300);

            // The total count decides here: with 8 messages held after this page, pulling for
            // older ones is turned off.
            if (activity.messages.size() < 15) {
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        } else {
            // The page's first item becomes the new oldest id.
            activity.oldSinceId = model.messageItems.get(0).msg_id;
            activity.messages.addAll(0, model.messageItems);
            // Records how many rows were put in front.
            activity.pendingScrollPosition = model.messageItems.size();

            // The page size alone decides here: an older page of 10 turns pulling off, while one
            // of 15 keeps it on.
            if (model.messageItems.size() < 15) {
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }

        MessageActionActivity.refreshAdapter(activity);
        BroadcastUtil.refreshMessageTab();
    }
}
