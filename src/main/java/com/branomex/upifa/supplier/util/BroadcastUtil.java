/*
 * Sends refresh signals inside the app through LocalBroadcastManager, with one static method per
 * action string, which any receiver registered for that action picks up. Each method builds a new
 * Intent and uses the application Context from AppContext, so none may run before that Context is
 * set. Only two methods carry extras: a PushItem, or two tab counts.
 */
package com.branomex.upifa.supplier.util;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.branomex.upifa.supplier.model.PushItem;

public class BroadcastUtil {
	public static void refreshMessageContent(PushItem pushItem) {
		// The PushItem goes under the key "PushItem", so a receiver must read it back with that
		// exact key.
		Intent intent = new Intent("action_refresh_content_list");
		intent.putExtra("PushItem", pushItem);
		LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
	}

	public static void refreshMessageList() {
		Intent intent = new Intent("action_refresh_message_list");
		LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
	}

	public static void refreshOrderList() {
		Intent intent = new Intent("action_refresh_order_list");
		LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
	}

	public static void refreshOrderAll() {
		Intent intent = new Intent("action_refresh_order_list_all");
		LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
	}

	public static void refreshOrderPendingConfirm() {
		Intent intent = new Intent("action_refresh_order_list_pending_confirm");
		LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
	}
	
	public static void refreshOrderPendingDelivery() {
		Intent intent = new Intent("action_refresh_order_list_pending_delivery");
		LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
	}
	
	public static void refreshOrderFinishDelivery() {
		Intent intent = new Intent("action_refresh_order_list_finish_delivery");
		LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
	}
	

	/**
	 * The counts travel under "ConfirmNum" and "DeliveryNum" as ints; a receiver must read them
	 * with getIntExtra and these exact keys.
	 */
	public static void refreshOrderListTab(int confirmNum, int deliveryNum) {
		Intent intent = new Intent("action_refresh_order_list_tab");
		intent.putExtra("ConfirmNum", confirmNum);
		intent.putExtra("DeliveryNum", deliveryNum);
		LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
	}

	public static void refreshGoodsList() {
		Intent intent = new Intent("action_refresh_goods_list");
		LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
	}

	/**
	 * These action strings take a package-style form unlike the others; a receiver matches on the
	 * exact string, so renaming either side alone stops delivery.
	 */
	public static void refreshCouponPaid() {
		Intent intent = new Intent("com.branomex.upifa.supplier.coupon.paid.refresh");
		LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
	}

	public static void refreshMessageTab() {
		Intent intent = new Intent("com.branomex.ustore.refresh.message.tab");
		LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
	}

	public static void refreshNeedLogin() {
		Intent intent = new Intent("com.branomex.usupp.action.refresh.need.login");
		LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
	}
}
