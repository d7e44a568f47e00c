/*
 * Applies a list reply to CouponUncertainFragment. It first hides the waiting and error views and
 * clears the loading flag. On success it appends rows and advances the page; on empty or failed
 * results it chooses between a toast and an error view. The first reply also builds the adapter
 * and footer, while later replies only notify the adapter.
 */
package com.branomex.upifa.supplier.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.CouponListModel;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

final class CouponUncertainResponseListener extends ResponseListener {
    final CouponUncertainFragment fragment;

    CouponUncertainResponseListener(CouponUncertainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void response(ResultBase result) {
        CouponListModel model = (CouponListModel) result;
        fragment.hideWaiting();
        fragment.hideErrorView();
        fragment.loading = false;
        if (model != null && model.errno == 0) {
            if (model.couponListItems != null && model.couponListItems.size() > 0) {
                fragment.page++;
                fragment.items.addAll(model.couponListItems);
                fragment.setFooterMessage(R.string.coupon_load_completed);
            } else if (fragment.items.size() > 0) {
				fragment.setFooterMessage(R.string.coupon_no_more_result);
			} else {
                fragment.showErrorView(R.string.coupon_tips_no_items, R.drawable.error_image_data);
				fragment.setFooterMessage(R.string.coupon_load_completed);
            }
        } else {
            if (fragment.items.size() > 0)
                CustomToast.showToast(R.string.tips_network_error);
            else
                fragment.showErrorView();
            fragment.setFooterMessage(R.string.coupon_load_completed);
        }
        // The adapter is created only here, so the footer is added exactly once, before
        // setAdapter, as older ListView versions require. Until this block runs the fragment's
        // footer fields are null, so the setFooterMessage calls above have no effect on the first
        // reply.
        if (fragment.adapter == null) {
            fragment.adapter = new CouponUncertainFragment.CouponAdapter(fragment);
            View footerview = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_load_more, null);
            fragment.listView.getRefreshableView().addFooterView(footerview);
            fragment.footerView = (LinearLayout) footerview.findViewById(R.id.load_more_footer);
            fragment.footerText = (TextView) footerview.findViewById(R.id.load_more_text);
            fragment.footerProgress = (ProgressBar) footerview.findViewById(R.id.load_more_progress);
            fragment.listView.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
