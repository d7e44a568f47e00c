/*
 * Handles the customer-detail reply requested in MessageActionActivity.onCreate. On success it
 * copies the customer's name, mobile and address into the activity's messageItem, sets
 * customerLoaded, and redraws the title and customer panel through showCustomerInfo.
 */
package com.branomex.upifa.supplier.msg;

import com.branomex.upifa.supplier.model.CustomerModel;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

/**
 * 获取客户详细信息Listener
 */
final class CustomerDetailListener extends ResponseListener {
    final MessageActionActivity activity;

    CustomerDetailListener(MessageActionActivity activity){
        this.activity = activity;
    }

    @Override
    public final void response(ResultBase result) {
        CustomerModel model = (CustomerModel)result;
        // A null model, a nonzero errno or a missing customer leaves the screen and customerLoaded
        // unchanged, and nothing is shown to the user.
        if(model != null && model.errno == 0 && model.customer != null){
            activity.customerLoaded = true;
            activity.messageItem.store_name = model.customer.name;
            activity.messageItem.mobile = model.customer.mobile;
            activity.messageItem.address = model.customer.address;

            // 显示客户信息
            MessageActionActivity.showCustomerInfo(activity);
        }
    }
}
