package com.branomex.upifa.supplier.msg;

import android.view.View;

/**
 * Click handler that shows or hides the customer panel.
 */
final class ActionClickListener implements View.OnClickListener {
    final MessageActionActivity activity;

    ActionClickListener(MessageActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MessageActionActivity.toggleDetailPanel(activity);
    }
}
