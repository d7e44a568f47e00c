/*
 * Click handler that, 300 ms after each click, has the list view select the last message, if there
 * is one.
 */
package com.branomex.upifa.supplier.msg;

import android.view.View;

final class ScrollDelayClickListener implements View.OnClickListener {
    final MessageActionActivity activity;

    ScrollDelayClickListener(MessageActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.listView.postDelayed(new SelectLastIfNotEmptyTask(this), 300);
    }
}
