/*
 * Lists the supplier's orders in two tabs, processing and completed, each with its own cached list
 * and next-page counter. requestOrders appends the next page of the current tab, guarded by the
 * requesting flag that its response and error listeners clear. loadOrders restarts one tab at page
 * 1, and its listeners replace that tab's list. Switching tabs shows a cached list or fetches an
 * empty one, and a refresh broadcast reloads both tabs.
 */
package com.branomex.upifa.supplier.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pulltorefresh.library.PullToRefreshBase.Mode;
import com.pulltorefresh.library.PullToRefreshListView;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.OrderHelper;
import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.upifa.supplier.ui.widget.TabView.TabItem;
import com.branomex.upifa.supplier.ui.widget.TabView.TabItemClickListener;
import com.branomex.upifa.supplier.util.Action;
import com.branomex.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OrdersActivity extends BaseActivity implements
		TabItemClickListener {
	public static final String ACTION_REFRESH_ORDER_LIST = "action_refresh_order_list";

	PullToRefreshListView listView;

	/**
	 * The random suffix makes the tag unique per instance; it is also the request tag for order
	 * detail lookups.
	 */
	final String logTag = "OrdersActivity" + UUID.randomUUID();

	final int TYPE_PROCESSING = 0;
	final int TYPE_COMPLETED = 1;
	final int TYPE_UNPROCESSED = 0;

	List<OrderItem> processingOrders = new ArrayList<OrderItem>();
	List<OrderItem> completedOrders = new ArrayList<OrderItem>();

	/**
	 * Next page to request for each tab; each starts at 1, and each non-empty page reply adds one.
	 */
	int processingPage = 1;
	int completedPage = 1;

	int pageSize = 15;

	/**
	 * Set by requestOrders and cleared by its listeners, so only one append request is pending at
	 * a time; loadOrders ignores it.
	 */
	boolean requesting = false;

	OrderListAdapter adapter;

	int currentType = TYPE_PROCESSING;

	View emptyView;

	LinearLayout footerLayout;
	TextView footerText;
	ProgressBar footerProgress;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		tabView = showTabView(new TabItem[] { new TabItem("处理中"),
				new TabItem("已完成") });
		tabView.setOnTabItemClick(this);

		setContentView(R.layout.activity_orders);

		getTitleManager().getIvLeft().setVisibility(View.GONE);
		getTitleManager().getTvSubject().setText(R.string.subject_order);
		getTitleManager().getTvRight().setVisibility(View.VISIBLE);
		getTitleManager().getTvRight().setText("代金券结算");
		getTitleManager().getTvRight().setOnClickListener(
				new OrdersCouponClickListener(this));

		listView = (PullToRefreshListView) findViewById(R.id.lv_orders);
		listView.setMode(Mode.DISABLED);
		listView.setOnItemClickListener(new OrdersItemClickListener(this));
		listView.setOnLastItemVisibleListener(new OrdersLastItemListener(this));

		showWaiting();
		requestOrders(currentType);

		emptyView = findViewById(R.id.ll_emptyview);

	}

	/**
	 * Restarts the tab at page 1 whatever the requesting flag; the reply then replaces the tab's
	 * list and sets the page to 2. For the completed tab the query is
	 * type=1&paginate[page]=1&paginate[perPage]=15.
	 */
	private void loadOrders(int type) {
		int page = 1;
		if (type == TYPE_PROCESSING) {
			processingPage = 1;
			page = processingPage;
		} else {
			completedPage = 1;
			page = completedPage;
		}

		String query = "type=" + type + "&paginate[page]=" + page
				+ "&paginate[perPage]=" + pageSize;
		OrderHelper.getOrderList(query,
				new OrdersLoadResponseListener(this, type),
				new OrdersLoadErrorListener(this, type));
	}

	/**
	 * Clears the list of the given type after a failed reload.
	 */
	void showLoadError(int type) {
		// The error view appears only if the failed tab is the one on screen.
		if (currentType == type) {
			showErrorView();
		}

		if (type == TYPE_PROCESSING) {
			processingOrders.clear();
			showOrders(processingOrders);
		} else {
			completedOrders.clear();
			showOrders(completedOrders);
		}

		// listfooter_success is not one of the kept cases in showFooterMessage, so the footer
		// reads the refresh-failed text.
		showFooterMessage(R.string.listfooter_success);
	}

	/**
	 * The first call creates the adapter and the footer fields footerLayout, footerText and
	 * footerProgress; later calls swap the list and notify. showFooter needs those fields, which
	 * is why showFooterMessage checks footerLayout first.
	 */
	void showOrders(List<OrderItem> items) {
		if (adapter == null) {
			adapter = new OrderListAdapter(this, items);

			View footer = LayoutInflater.from(context).inflate(
					R.layout.pulltorefresh_footer, null);
			listView.getRefreshableView().addFooterView(footer);
			this.footerLayout = (LinearLayout) footer
					.findViewById(R.id.pull_to_refresh_listfooter);
			this.footerText = (TextView) footer
					.findViewById(R.id.pull_to_refresh_listfooter_message);
			this.footerProgress = (ProgressBar) footer
					.findViewById(R.id.pull_to_refresh_listfooter_progress);

			listView.setAdapter(adapter);
		} else {
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
	}

	private void showFooter(String content, boolean hideProgress) {
		if (hideProgress) {
			footerProgress.setVisibility(View.GONE);
		} else {
			footerProgress.setVisibility(View.VISIBLE);
		}
		footerText.setText(content);
	}

	/**
	 * Load data.
	 * 
	 * @param type
	 *            Order type
	 */
	final void requestOrders(int type) {
		// A call made while another append request is pending is dropped, including its tab
		// change.
		if (!requesting) {
			requesting = true;
			currentType = type;

			int page = 1;
			if (currentType == TYPE_PROCESSING) {
				page = processingPage;
			} else {
				page = completedPage;
			}

			if (page > 1) {
				showFooter(getString(R.string.pull_to_refresh_footer_refreshing),
						false);
			}

			String query = "type=" + currentType + "&paginate[page]=" + page
					+ "&paginate[perPage]=" + pageSize;
			// The response listener captures currentType now, so a tab switch before the reply
			// does not move the rows to the other tab.
			OrderHelper.getOrderList(query,
					new OrdersRequestResponseListener(this),
					new OrdersRequestErrorListener(this));
		}
	}

	void showFooterMessage(int resid) {
		if (footerLayout != null) {

			// Only the loading and no-more texts are shown as given, the rest
			// fall back to the default footer text
			switch (resid) {
			case R.string.pull_to_refresh_footer_refreshing:
			case R.string.pull_to_refresh_footer_refresh_no_more:
				break;
			// prompt_network_error also tags footerText and shows a two-second toast, then takes
			// the same fallback to the refresh-failed text.
			case R.string.prompt_network_error:
				footerText.setTag(R.string.prompt_network_error);
				CustomToast.showToast(R.string.prompt_network_error, 2000);
				// falls through
			default:
				resid = R.string.pull_to_refresh_footer_refresh_failed;
				break;
			}
			showFooter(getString(resid), true);
		}
	}

	@Override
	public List<String> getBroadcastActions() {
		List<String> actions = new ArrayList<String>();
		actions.add(ACTION_REFRESH_ORDER_LIST);
		return actions;
	}

	@Override
	public void doBroadcastAction(Context context, String action,
			Intent intent) {
		Util.LogE("IsRefreshList", "IsRefreshList refreshBothTab");

		// Both tabs restart at page 1 through loadOrders, which ignores the requesting flag.
		loadOrders(TYPE_PROCESSING);
		loadOrders(TYPE_COMPLETED);

	}

	private long preBackPressTime;

	@Override
	public void onBackPressed() {
		final int TWO_SECONDS = 2000;

		// A press within 2000 ms of the last recorded one exits: a second press 1500 ms later
		// exits, while one 2500 ms later shows the toast again and records its own time.
		if (preBackPressTime + TWO_SECONDS > System.currentTimeMillis()) {
			super.onBackPressed();
		} else {
			CustomToast.showToast(R.string.prompt_exit_app, TWO_SECONDS);
			preBackPressTime = System.currentTimeMillis();
		}
	}

	@Override
	public void onLoadErrorClicked(View v) {
		showWaiting();
		requestOrders(currentType);
	}

	@Override
	public View initial(int index, View childView, ViewGroup parent) {
		return null;
	}

	@Override
	public void onTabItemClick(View view, int index, int id) {
		Util.LogE(logTag, "onOrderClick");

		if (index == 1) {
			Action.onEvent(context, "order_action", "已完成");
			currentType = TYPE_COMPLETED;
			// A tab with cached orders is shown from memory and an empty one is fetched, so an
			// empty tab is requested on every switch to it.
			if (completedOrders != null && completedOrders.size() > 0) {
				emptyView.setVisibility(View.GONE);
				showOrders(completedOrders);
			} else {
				showWaiting();
				requestOrders(currentType);
			}
		} else {
			Action.onEvent(context, "order_action", "处理中");

			currentType = TYPE_PROCESSING;
			if (processingOrders != null && processingOrders.size() > 0) {
				emptyView.setVisibility(View.GONE);
				showOrders(processingOrders);
			} else {
				showWaiting();
				requestOrders(currentType);
			}
		}
	}

	/**
	 * Check order detail for update
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 matches the detail screens started by OrdersItemClickListener; the
		// returned OrderNo is fetched again and passed to OrderUpdateListener.
		if (resultCode == RESULT_OK && requestCode == 0) {
			String orderNo = data.getStringExtra("OrderNo");

			String query = "order_no=" + orderNo;
			OrderHelper.getOrderDetail(logTag, query, new OrderUpdateListener(
					this, orderNo), new OrderErrorListener(this));
		}
	}

}
