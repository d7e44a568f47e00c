/*
 * Hosts the order tabs: a four-tab bar whose clicks move a ViewPager of order fragments, plus a
 * title button for coupon settlement. A broadcast carrying pending counts updates the badges on
 * tabs 1 and 2. Back must be pressed twice within two seconds to leave.
 */
package com.branomex.upifa.supplier.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.BaseFragmentActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.ui.widget.TabView.TabItem;
import com.branomex.upifa.supplier.ui.widget.TabView.TabItemClickListener;
import com.branomex.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OrderFragmentActivity extends BaseFragmentActivity implements TabItemClickListener {

	final String requestTag = "OrdersActivity" + UUID.randomUUID();
	public static final String ACTION_REFRESH_ORDER_LIST_TAB = "action_refresh_order_list_tab";

	ViewPager pager;

	private long lastBackPressTime;

	@Override
	public void doBroadcastAction(Context context, String action, Intent intent) {
		// Missing extras count as 0. A positive count is shown as a badge on its tab, and 0 or
		// less hides that badge.
		int confirmNum = intent.getIntExtra("ConfirmNum", 0);
		int deliveryNum = intent.getIntExtra("DeliveryNum", 0);
		if (confirmNum > 0) {
			tabView.showTip(1);
			tabView.setTip(1, String.valueOf(confirmNum));
		} else {
			tabView.hideTip(1);
		}

		if (deliveryNum > 0) {
			tabView.showTip(2);
			tabView.setTip(2, String.valueOf(deliveryNum));
		} else {
			tabView.hideTip(2);
		}
		Util.LogE("OrderFragmentActivity", "OrderFragmentActivity confirmNum:" + confirmNum + ", deliveryNum:" + deliveryNum);
	}

	@Override
	public List<String> getBroadcastActions() {
		List<String> actions = new ArrayList<String>();
		actions.add(ACTION_REFRESH_ORDER_LIST_TAB);
		return actions;
	}

	@Override
	public View initial(int position, View pageView, ViewGroup container) {
		return null;
	}

	@Override
	public void onBackPressed() {
		// lastBackPressTime starts at 0, so the first press always shows the toast. After a press
		// at t, a press at t+1500 ms leaves because t+2000 is still later, while a press at t+2500
		// only shows the toast again.
		if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
			super.onBackPressed();
		} else {
			CustomToast.showToast(R.string.exit_app);
			lastBackPressTime = System.currentTimeMillis();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// tabView is built through the base class helper before setContentView; tab index i moves
		// the pager to page i through onTabItemClick.
		tabView = showTabView(new TabItem[] { new TabItem("全部"), new TabItem("待确认"), new TabItem("待发货"), new TabItem("已发货"), });
		tabView.setOnTabItemClick(this);

		setContentView(R.layout.activity_orders);
		getTitleManager().getIvLeft().setVisibility(View.GONE);
		getTitleManager().getTvSubject().setText(R.string.orders_label);

		getTitleManager().getTvRight().setVisibility(View.VISIBLE);
		getTitleManager().getTvRight().setText("代金券结算");
		getTitleManager().getTvRight().setOnClickListener(new OrderFragmentActivityCouponListener(this));

		pager = (ViewPager) findViewById(R.id.pager_container);
		OrderFragmentPagerAdapter adapter = new OrderFragmentPagerAdapter(this, getSupportFragmentManager());

		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new OrderFragmentPageChangeListener(this));
	}

	@Override
	public void onTabItemClick(View v, int index, int previousSelected) {
		// Moves the pager to the clicked tab with a smooth scroll.
		pager.setCurrentItem(index, true);
	}
}
