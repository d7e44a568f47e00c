package com.branomex.upifa.supplier.msg;

import android.view.View;

/**
 * Click handler that always reloads the customer.
 */
final class ActionClickListener implements View.OnClickListener {
    final MessageActionActivity activity;

    ActionClickListener(MessageActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadCustomer();
    }
}
