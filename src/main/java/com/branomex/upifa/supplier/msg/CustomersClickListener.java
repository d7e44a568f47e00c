/*
 * Opens the customer management screen from the right-hand title button of the conversation list,
 * building the intent from the list activity's context field.
 */
package com.branomex.upifa.supplier.msg;

import android.content.Intent;
import android.view.View;

import com.branomex.upifa.supplier.customer.CustomersActivity;

/**
 * 启动客户管理页面Listener
 */
final class CustomersClickListener implements View.OnClickListener {
    final SystemMessageActivity activity;

    CustomersClickListener(SystemMessageActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.context, CustomersActivity.class);
        activity.startActivity(intent);
    }
}
