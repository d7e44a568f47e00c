package com.branomex.upifa.supplier.msg;

import android.view.View;

/**
 * Click handler that shows or hides the customer panel only once the activity's customerLoaded
 * flag is set; clicks before that do nothing.
 */
final class FlagGatedClickListener implements View.OnClickListener {
    final MessageActionActivity activity;

    FlagGatedClickListener(MessageActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.customerLoaded) {
            MessageActionActivity.toggleDetailPanel(activity);
        }
    }
}
