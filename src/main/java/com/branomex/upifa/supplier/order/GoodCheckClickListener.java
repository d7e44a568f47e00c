/*
 * Toggles one good's out-of-stock flag when its row is tapped in confirm mode, logs the action,
 * and keeps the order's total amount and piece count in step. Marking a good takes price × num off
 * the total, and unmarking adds it back. When every good ends up marked, the coupon and promotion
 * discounts are added back. The first unmark after that subtracts them again, and the activity's
 * allOutOfStock flag tracks which of these states applies.
 */
package com.branomex.upifa.supplier.order;

import android.view.View;

import com.branomex.upifa.supplier.model.GoodItem;
import com.branomex.upifa.supplier.model.OrderDetailInfo;
import com.branomex.upifa.supplier.util.Action;
import com.branomex.util.MathUtil;

final class GoodCheckClickListener implements View.OnClickListener {
    final OrderDetailAdapter adapter;
    private final OrderDetailInfo info;
    private final double price;
    private final int num;

    GoodCheckClickListener(OrderDetailAdapter adapter, OrderDetailInfo info, double price, int num) {
        this.adapter = adapter;
        this.info = info;
        // price and num are captured when the row is bound; adapter later price change rebinds the row
        // and creates adapter new listener.
        this.price = price;
        this.num = num;
    }

    @Override
    public void onClick(View view) {
        int checkNum = 0;

        // The event label is chosen from the state before the toggle below.
        if (info.goodItem.isCheck) {
            Action.onEvent(adapter.activity.context, "order_action", "取消缺货");
        } else {
            Action.onEvent(adapter.activity.context, "order_action", "缺货");
        }

        info.goodItem.isCheck = !info.goodItem.isCheck;

        if (info.goodItem.isCheck) {
            adapter.activity.orderItem.total_amount =
                    MathUtil.sub(adapter.activity.orderItem.total_amount, MathUtil.mul(price, num));
            adapter.activity.orderItem.goods_total_num -= num;
        } else {
            adapter.activity.orderItem.total_amount =
                    MathUtil.sum(adapter.activity.orderItem.total_amount, MathUtil.mul(price, num));
            adapter.activity.orderItem.goods_total_num += num;

            // Example: one good at 50 with a 10 coupon gives a total of 40. Marking it gives 40 −
            // 50 = −10, and since every good is now marked, 10 is added back, giving 0. Unmarking
            // gives 0 + 50 = 50, and this branch then takes the 10 off again, giving 40.
            if(adapter.activity.allOutOfStock){
                adapter.activity.allOutOfStock = false;
                adapter.activity.orderItem.total_amount =
                        MathUtil.sub(adapter.activity.orderItem.total_amount, adapter.activity.couponValue + adapter.activity.promotionFreeTotal);
            }
        }

        // 判断是否全部缺货
        for (GoodItem item : adapter.activity.orderItem.goodItems) {
            if (item.isCheck) {
                checkNum++;
            }
        }

        if (checkNum == adapter.activity.orderItem.goodItems.size()) {
            adapter.activity.allOutOfStock = true;
            adapter.activity.orderItem.total_amount =
                    MathUtil.sum(adapter.activity.orderItem.total_amount, adapter.activity.couponValue + adapter.activity.promotionFreeTotal);

        }

        // A negative total is shown as 0.
        double total = adapter.activity.orderItem.total_amount <= 0 ? 0 : adapter.activity.orderItem.total_amount;

        adapter.activity.amountText.setText("￥" + MathUtil.getDoubleString(total));
        adapter.notifyDataSetChanged();
    }
}
