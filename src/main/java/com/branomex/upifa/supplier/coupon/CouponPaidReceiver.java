/*
 * Reloads the paid coupon batch list whenever a broadcast reaches this receiver, logging the event
 * and calling loadDatas with true, unlike the false used when paging.
 */
package com.branomex.upifa.supplier.coupon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.branomex.util.Util;

/** 接收列表刷新广播 */
final class CouponPaidReceiver extends BroadcastReceiver {
    /** 群发优惠券列表页面引用 */
    final CouponPaidFragment fragment;

    CouponPaidReceiver(CouponPaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Util.LogE("CouponPaidFragment", "CouponPaidFragment broadcast receiver");
        this.fragment.loadDatas(true); //更新数据
    }
}
