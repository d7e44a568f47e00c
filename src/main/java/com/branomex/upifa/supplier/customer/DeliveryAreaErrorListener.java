/*
 * Handles a failed default-area request by hiding the waiting indicator and showing the activity's
 * error view.
 */
package com.branomex.upifa.supplier.customer;

import com.android.volley.VolleyError;
import com.branomex.volley.extend.ResponseError;

final class DeliveryAreaErrorListener extends ResponseError {
    final CustomerDeliveryModifyActivity activity;

    DeliveryAreaErrorListener(CustomerDeliveryModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        activity.hideWaiting();
        activity.showErrorView();
    }
}
