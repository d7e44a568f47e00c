/*
 * Opens CouponDetailActivity when a view in the apply-list adapter is clicked. It reaches the host
 * fragment through the adapter and passes 0 under the "Fragment" extra.
 */
package com.branomex.upifa.supplier.coupon;

import android.content.Intent;
import android.view.View;

final class CouponApplyAdapterClickListener implements View.OnClickListener {
    final CouponApplyFragment$CouponAdapter adapter;

    CouponApplyAdapterClickListener(CouponApplyFragment$CouponAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
		Intent intent = new Intent(adapter.fragment.getActivity(), CouponDetailActivity.class);
		intent.putExtra("Fragment", 0);
		adapter.fragment.startActivity(intent);
    }
}
