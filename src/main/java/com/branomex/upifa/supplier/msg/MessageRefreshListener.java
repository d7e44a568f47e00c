/*
 * With a network, it asks the activity to load the older page via typeOld and starts a
 * RefreshDelayTask on a new thread that only sleeps. Ending the refresh on a real load is left to
 * that load's response and error handlers.
 */
package com.branomex.upifa.supplier.msg;

import android.widget.ListView;

import com.pulltorefresh.library.PullToRefreshBase;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.util.NetworkUtil;

/**
 * Pull-to-refresh handler that fetches older messages. With no network it shows a toast, completes
 * the refresh and returns.
 */
final class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MessageActionActivity activity;

    MessageRefreshListener(MessageActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!NetworkUtil.hasNetwork()) {
            CustomToast.showToast(R.string.networkException, 2000);
            // No request is made on this path, so the refresh must be ended here.
            refreshView.onRefreshComplete();
            return;
        }

        activity.loadMessages(activity.typeOld);

        new Thread(new RefreshDelayTask(this)).start();
    }
}
