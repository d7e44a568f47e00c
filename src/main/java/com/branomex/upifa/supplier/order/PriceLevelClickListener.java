/*
 * Opens the price-level picker from the header row when the order has price groups, with a
 * listener that sends the chosen group to the server.
 */
package com.branomex.upifa.supplier.order;

import android.view.View;

import com.branomex.upifa.supplier.model.OrderDetailInfo;
import com.branomex.upifa.supplier.ui.widget.DialogSelection;

final class PriceLevelClickListener implements View.OnClickListener {
    final OrderDetailAdapter adapter; // 外部类实例
    private final OrderDetailInfo info;

    PriceLevelClickListener(OrderDetailAdapter parent, OrderDetailInfo info) {
        adapter = parent;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // With a null or empty group list, the tap does nothing.
        if (info.orderItem.groupItems != null && info.orderItem.groupItems.size() > 0) {
            DialogSelection groupDialog = new DialogSelection(adapter.activity.context, "价格等级", "添加价格等级");
            PriceLevelSelectListener listener = new PriceLevelSelectListener(this, groupDialog);
            groupDialog.setOnItemClickListener(listener);
            groupDialog.show();
            // hideAction and setGroupData run after show, and the customer's current group_id is
            // passed along with the list.
            groupDialog.hideAction();
            groupDialog.setGroupData(info.orderItem.groupItems, info.orderItem.user.group_id);
        }
    }
}
