/*
 * Copies a checkbox's state onto one good's out-of-stock flag and redraws the list; the adapter
 * attaches it to type 3 rows in confirm mode.
 */
package com.branomex.upifa.supplier.order;

import android.widget.CompoundButton;

import com.branomex.upifa.supplier.model.OrderDetailInfo;

final class GoodCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final OrderDetailAdapter adapter;
    private final OrderDetailInfo info;

    GoodCheckChangeListener(OrderDetailAdapter adapter, OrderDetailInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Totals are not adjusted here; the totals row recomputes its sum of unmarked goods when
        // it rebinds.
        info.goodItem.isCheck = isChecked;
        adapter.notifyDataSetChanged();
    }
}
