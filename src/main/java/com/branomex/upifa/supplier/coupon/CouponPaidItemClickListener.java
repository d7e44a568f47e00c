/*
 * Opens the coupon detail page for a tapped batch row, passing the batch id under "Batch_Id" and
 * the fixed value 1 under "Fragment".
 */
package com.branomex.upifa.supplier.coupon;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branomex.upifa.supplier.model.CouponBatchItem;

/** 列表项点击监听器 */
final class CouponPaidItemClickListener implements AdapterView.OnItemClickListener {
    /** 群发优惠券列表页面引用 */
    final CouponPaidFragment fragment;

    CouponPaidItemClickListener(CouponPaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final CouponBatchItem item = (CouponBatchItem) parent.getItemAtPosition(position);
        // A row without an item or batch id is ignored, so the detail page is never started
        // without an id.
        if (item == null || item.batch_id == null) {
            return;
        }
        final Intent intent = new Intent(this.fragment.getActivity(), CouponDetailActivity.class); //新建意图
        intent.putExtra("Fragment", 1); //传递位置参数
        intent.putExtra("Batch_Id", item.batch_id); //批次号
        this.fragment.startActivity(intent); //启动页面
    }
}
