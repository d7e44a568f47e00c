/*
 * Handles a pick in the price-level dialog: closes it, logs the event, shows the waiting
 * indicator, and sends a price change request for the order with the chosen group. The success and
 * error listeners each hide the indicator again.
 */
package com.branomex.upifa.supplier.order;

import android.view.View;

import com.branomex.upifa.supplier.dal.OrderHelper;
import com.branomex.upifa.supplier.ui.widget.DialogSelection;
import com.branomex.upifa.supplier.ui.widget.DialogSelectionOnItemClickListener;
import com.branomex.upifa.supplier.util.Action;

final class PriceLevelSelectListener implements DialogSelectionOnItemClickListener {
    final PriceLevelClickListener parent;
    private final DialogSelection dialog;

    PriceLevelSelectListener(PriceLevelClickListener parent, DialogSelection dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(String sel_id, String sel_name) {
        dialog.dismiss();
        Action.onEvent(parent.adapter.activity.context, "order_action", "修改价格等级");
        parent.adapter.activity.showWaiting();
        // The body is a form-style string of order_no and user_group_id; the chosen id and name go
        // to the response listener, which stores them only when errno is 0.
        OrderHelper.changePrice(
                "order_no=" + parent.adapter.activity.orderItem.order_no + "&user_group_id=" + sel_id,
                new PriceChangeResponseListener(parent.adapter, sel_id, sel_name),
                new PriceChangeErrorListener(parent.adapter));
    }

    /**
     * The dialog's action button is hidden by PriceLevelClickListener, so nothing is done here.
     */
    @Override
    public void onActionClick(View view) {
    }
}
