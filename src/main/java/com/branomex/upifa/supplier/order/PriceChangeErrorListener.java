/*
 * Handles a failed price-level change by hiding the waiting indicator that
 * PriceLevelSelectListener showed and showing the generic page error toast; the order itself is
 * not touched.
 */
package com.branomex.upifa.supplier.order;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.volley.extend.ResponseError;

final class PriceChangeErrorListener extends ResponseError {
    final OrderDetailAdapter adapter;

    PriceChangeErrorListener(OrderDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(VolleyError error) {
        adapter.activity.hideWaiting();
        CustomToast.showToast(R.string.page_error, 2000);
    }
}
