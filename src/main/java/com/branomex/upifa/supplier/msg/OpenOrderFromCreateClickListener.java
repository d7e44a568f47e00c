/*
 * Opens OrderDetailActivity for a "create_order" row from the other party. It works exactly like
 * the adopt_quote listener: a new OrderItem carrying only order_no goes in the "OrderItem" extra,
 * and the screen is started for a result with request code 0.
 */
package com.branomex.upifa.supplier.msg;

import android.content.Intent;
import android.view.View;

import com.branomex.upifa.supplier.model.MessageContentItem;
import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.upifa.supplier.order.OrderDetailActivity;

final class OpenOrderFromCreateClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    private final MessageContentItem item;

    OpenOrderFromCreateClickListener(ChatMessageAdapter adapter, MessageContentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent orderIntent = new Intent(adapter.activity.context, OrderDetailActivity.class);
        OrderItem orderItem = new OrderItem();
        orderItem.order_no = item.order_no;
        orderIntent.putExtra("OrderItem", orderItem);

        adapter.activity.startActivityForResult(orderIntent, 0);
    }
}
