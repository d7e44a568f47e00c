/*
 * Receives the time picked in the delivery-time dialog, closes the dialog, records the value on
 * both the activity and its order, and redraws the list.
 */
package com.branomex.upifa.supplier.order;

import com.branomex.upifa.supplier.ui.widget.DialogSelfTime;
import com.branomex.upifa.supplier.ui.widget.DialogSelfTimeOnItemClickListener;

final class DetailDeliveryTimeSelectListener implements DialogSelfTimeOnItemClickListener {
    final DeliveryTimeClickListener parent;
    private final DialogSelfTime dialog;

    DetailDeliveryTimeSelectListener(DeliveryTimeClickListener parent, DialogSelfTime dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int time) {
        dialog.dismiss();

        parent.adapter.activity.deliveryTime = time;
        // The header row shows activity.getTimeText of this value whenever it is above 0, so the
        // redraw replaces the placeholder prompt.
        parent.adapter.activity.orderItem.delivery_time = parent.adapter.activity.deliveryTime;
        parent.adapter.notifyDataSetChanged();
    }
}
