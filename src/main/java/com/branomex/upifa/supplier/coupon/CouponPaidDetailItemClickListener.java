/*
 * Opens the order detail page for a tapped coupon row, passing an OrderItem that carries the row's
 * order number under the "OrderItem" extra.
 */
package com.branomex.upifa.supplier.coupon;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branomex.upifa.supplier.model.CouponListItem;
import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.upifa.supplier.order.OrderDetailActivity;

/** 列表项点击监听器 */
final class CouponPaidDetailItemClickListener implements AdapterView.OnItemClickListener {
    /** 群发优惠券详情列表页面引用 */
    final CouponPaidDetailFragment fragment;

    CouponPaidDetailItemClickListener(CouponPaidDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final CouponListItem item = (CouponListItem) parent.getItemAtPosition(position);
        // A row with no item or no order number has no order to open, so the tap is ignored.
        if (item == null || item.order_no == null) {
            return;
        }
        // Only order_no is filled in; every other field keeps its default.
        final OrderItem orderItem = new OrderItem(); //订单对象
        orderItem.order_no = item.order_no; //订单号
        final Intent intent = new Intent(this.fragment.getActivity(), OrderDetailActivity.class); //新建意图
        intent.putExtra("OrderItem", orderItem); //订单明细
        this.fragment.startActivity(intent); //启动页面
    }
}
