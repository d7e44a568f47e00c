/*
 * Opens the coupon rules page in WebViewActivity, using a URL built from a fixed base plus query
 * parameters.
 */
package com.branomex.upifa.supplier.coupon;

import android.content.Intent;
import android.view.View;

import com.branomex.upifa.supplier.WebViewActivity;
import com.branomex.upifa.supplier.model.AppInfo;
import com.branomex.upifa.supplier.util.UpgradeUtil;

final class CouponRulesClickListener implements View.OnClickListener {
    final CouponActivity activity;

    CouponRulesClickListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        String url = "http://www.supplier-portal.example/mobile/redirect.html?app=seller&page=coupon_rules";
        AppInfo ai = UpgradeUtil.getAppVersion();
        // client_version is left empty when UpgradeUtil returns no AppInfo, so the URL is still
        // built.
        url += "&client_version=" + (null == ai ? "" : ai.client_version_name);
        url += "&device_type=" + "android";
        // The current time in milliseconds makes each generated URL distinct from the previous
        // one.
        url += "&random=" + System.currentTimeMillis();
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
