/*
 * Opens a delivery-time picker from the header row and hands the dialog to a selection listener,
 * which writes the chosen time back into the order.
 */
package com.branomex.upifa.supplier.order;

import android.view.View;

import com.branomex.upifa.supplier.ui.widget.DialogSelfTime;

final class DeliveryTimeClickListener implements View.OnClickListener {
    final OrderDetailAdapter adapter; // 外部类实例

    DeliveryTimeClickListener(OrderDetailAdapter parent) {
        adapter = parent;
    }

    @Override
    public void onClick(View v) {
        DialogSelfTime timeDialog = new DialogSelfTime(adapter.activity.context);
        timeDialog.show();

        // A new dialog is built on each tap, and the listener keeps a reference to it so it can
        // dismiss the dialog once a time is picked.
        DetailDeliveryTimeSelectListener listener = new DetailDeliveryTimeSelectListener(this, timeDialog);
        timeDialog.setOnItemClickListener(listener);
    }
}
