/*
 * Wraps the Umeng MobclickAgent event calls behind static helpers and holds the event IDs and
 * label strings they are given. An event ID such as order_action names the event, and either a
 * label or a one-entry map built by getMap adds detail.
 */
package com.branomex.upifa.supplier.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class Action {
	public final static String notification_click = "notification_click";
	public final static String tab_click = "tab_click";
	public final static String order_action = "order_action";
	public final static String group_action = "group_action";
	public final static String delivery_config = "delivery_config";
	

	/**
	 * Builds a new map with one pair for the map overload of onEvent, so getMap("k",
	 * P_Order_Detail) yields exactly one entry. A null key or value is stored as given, because
	 * HashMap accepts both.
	 */
	public static HashMap<String, String> getMap(String key, String value) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(key, value);
		return map;
	}

	public static void onEvent(Context context, String eventID) {
		MobclickAgent.onEvent(context, eventID);
	}

	public static void onEvent(Context context, String eventID, String label) {
		MobclickAgent.onEvent(context, eventID, label);
	}

	public static void onEvent(Context context, String eventID, HashMap<String, String> map) {
		MobclickAgent.onEvent(context, eventID, map);
	}

	/**
	 * Label values: some repeat across groups, such as P_Group_Add and P_Delivery_Add, so a label
	 * only tells cases apart within one event ID.
	 */
	public final static String P_Order_Tab_Doing = "处理中";
	public final static String P_Order_Tab_Done = "已完成";
	public final static String P_Order_Detail = "订单详情";
	public final static String P_Order_Confirm = "确认订单";
	public final static String P_Order_Complete = "配送完成";
	public final static String P_Order_Good_Off = "缺货";
	public final static String P_Order_Good_Off_Cancel = "取消缺货";
	public final static String P_Order_Change_Group = "修改价格等级";
	public final static String P_Group_Add = "添加";
	public final static String P_Group_Enter = "点击进入";
	public final static String P_Group_Good_Review = "查看";
	public final static String P_Delivery_Enter = "点击进入";
	public final static String P_Delivery_Add = "添加";
	public final static String P_Delivery_Del = "删除";
}
