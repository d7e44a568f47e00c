/*
 * Shows one paged list of orders whose kind comes from the Type argument. onCreateView builds the
 * view once and starts the first load. loadOrders sends the paged request with type, page and
 * perPage to OrderHelper, and listener objects handle the result. showOrders creates the adapter
 * and footer on first use, and showFooterText and showFooterError then update that footer's text
 * and spinner. Broadcasts trigger a reload from page 1, and a result from a detail screen
 * refetches that single order.
 */
package com.branomex.upifa.supplier.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pulltorefresh.library.PullToRefreshListView;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.BaseFragment;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.OrderHelper;
import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.util.Util;
import com.branomex.volley.extend.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OrderFragment extends BaseFragment {

	/**
	 * Unique per instance; onDetach cancels requests sent with it, which here is the single-order
	 * refetch in onActivityResult.
	 */
	final String requestTag = OrderFragment.class.getSimpleName() + UUID.randomUUID();
	public static final String ACTION_REFRESH_ORDER_LIST = "action_refresh_order_list";
	public static final String ACTION_REFRESH_ORDER_ALL = "action_refresh_order_list_all";
	public static final String ACTION_REFRESH_ORDER_PENDING_CONFIRM = "action_refresh_order_list_pending_confirm";
	public static final String ACTION_REFRESH_ORDER_PENDING_DELIVERY = "action_refresh_order_list_pending_delivery";
	public static final String ACTION_REFRESH_ORDER_FINISH_DELIVERY = "action_refresh_order_list_finish_delivery";

	int type = 0;

	final int initialPage = 0;
	/**
	 * Pages start at 1 and a refresh resets to 1; perPage fixes the page size sent to the server.
	 */
	int page = 1;
	int perPage = 15;
	/**
	 * While this is true, loadOrders ignores further calls, so only one list request is sent at a
	 * time.
	 */
	boolean loading = false;

	List<OrderItem> orders = new ArrayList<OrderItem>();

	LinearLayout footerLoadingView;
	TextView footerText;
	ProgressBar footerProgress;
	PullToRefreshListView listView;
	OrderFragmentAdapter adapter;
	ViewGroup contentView;

	void showFooterError(int resId) {
		// Does nothing until showOrders has created the footer.
		if (footerLoadingView != null) {
			// Loading and no-more messages are shown as given. A load error also tags footerText
			// and shows a toast, and every other message is replaced by the load-more text; the
			// spinner is hidden in each case.
			if (resId != R.string.loading && resId != R.string.orders_no_more) {
				if (resId == R.string.load_error) {
					footerText.setTag(Integer.valueOf(R.string.load_error));
					CustomToast.showToast(R.string.load_error, 2000);
				}
				resId = R.string.footer_load_more;
			}
			showFooterText(getString(resId), true);
		}
	}

	void showOrders(List<OrderItem> list) {
		if (adapter == null) {
			adapter = new OrderFragmentAdapter(this, list);
			// The footer is inflated and added only once, together with the adapter.
			View footer = LayoutInflater.from(context).inflate(R.layout.refresh_list_footer, null);
			listView.getRefreshableView().addFooterView(footer);
			footerLoadingView = (LinearLayout) footer.findViewById(R.id.refresh_list_footer_content_layout);
			footerText = (TextView) footer.findViewById(R.id.refresh_list_footer_text);
			footerProgress = (ProgressBar) footer.findViewById(R.id.refresh_list_footer_progressbar);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(list);
			adapter.notifyDataSetChanged();
		}
	}

	void reloadOrders(boolean refresh) {
		loadOrders(refresh, false);
	}

	private void showFooterText(String text, boolean hideProgress) {
		if (hideProgress) {
			footerProgress.setVisibility(View.GONE);
		} else {
			footerProgress.setVisibility(View.VISIBLE);
		}
		footerText.setText(text);
	}

	private void loadOrders(final boolean refresh, boolean pullLoading) {
		if (!loading) {
			loading = true;
			// A refresh restarts at page 1 without touching the footer, while a page load shows
			// the loading text and spinner. isAdded guards getString and showWaiting, which need
			// an attached fragment.
			if (refresh) {
				page = 1;
			} else {
				if (isAdded()) {
					showFooterText(getString(R.string.loading), false);
				}
			}

			if (pullLoading) {
				if (isAdded()) {
					showWaiting();
				}
			}

			// For type 1 on page 2 this gives type=1&paginate[page]=2&paginate[perPage]=15.
			final String query = "type=" + type + "&paginate[page]=" + page + "&paginate[perPage]=" + perPage;
			OrderHelper.getOrderList(query, new OrderListListener(this, refresh), new OrderListErrorListener(this));
		}
	}

	void showOrderLoadError() {
		showErrorView(R.string.order_load_error, R.drawable.load_error_list);
	}

	@Override
	public void doBroadcastAction(Context context, String action, Intent intent) {
		Util.LogE("OrderFragment", "OrderFragment doBroadcastAction type:" + type + ", isAdded:" + isAdded());
		// Any registered action reloads from page 1 without the waiting overlay.
		loadOrders(true, false);
	}

	@Override
	public List<String> getBroadcastActions() {
		// Every fragment listens for the shared list action plus one action chosen by type: 3 all,
		// 0 pending confirm, 1 pending delivery, 2 finish delivery. Any other type gets only the
		// shared action.
		List<String> actions = new ArrayList<String>();
		actions.add(ACTION_REFRESH_ORDER_LIST);
		if (type == 3) {
			actions.add(ACTION_REFRESH_ORDER_ALL);
		} else if (type == 0) {
			actions.add(ACTION_REFRESH_ORDER_PENDING_CONFIRM);
		} else if (type == 1) {
			actions.add(ACTION_REFRESH_ORDER_PENDING_DELIVERY);
		} else if (type == 2) {
			actions.add(ACTION_REFRESH_ORDER_FINISH_DELIVERY);
		}
		return actions;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 with an OK result refetches just the returned order number, sent with
		// requestTag so onDetach can cancel it.
		if (resultCode == Activity.RESULT_OK && requestCode == 0) {
			final String orderNo = data.getStringExtra("OrderNo");

			final String query = "order_no=" + orderNo;

			OrderHelper.getOrderDetail(requestTag, query, new OrderFragmentResponseListener(this, orderNo),
					new OrderFragmentErrorListener(this));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		// type is read before super.onCreate, so it already holds the argument while the base
		// class's onCreate runs; without arguments it stays 0.
		if (bundle != null) {
			type = bundle.getInt("Type");
		}

		super.onCreate(savedInstanceState);
		Util.LogE("OrderFragment", "OrderFragment onCreate type:" + type + ", isAdded:" + isAdded());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Util.LogE("OrderFragment", "OrderFragment onCreateView type:" + type + ", isAdded:" + isAdded());
		// The view and its first load are made only once, and the view is reused when the
		// fragment's view is recreated.
		if (contentView == null) {
			contentView = setContentView((ViewGroup) inflater.inflate(R.layout.tab_view, container, false));

			listView = (PullToRefreshListView) contentView.findViewById(R.id.order_listview);
			listView.setOnItemClickListener(new OrderFragmentItemClickListener(this));
			listView.setOnLastItemVisibleListener(new OrderFragmentLastItemListener(this));
			listView.setOnRefreshListener(new OrderFragmentRefreshListener(this));

			loadOrders(true, true);
		}

		// 根视图已有父视图时先将其移除
		ViewGroup parent = (ViewGroup) contentView.getParent();
		// A reused view may still belong to its old container, and Android refuses to add a view
		// that already has a parent.
		if (parent != null) {
			parent.removeView(contentView);
		}

		return contentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Util.LogE("OrderFragment", "OrderFragment onDestroy type:" + type + ", isAdded:" + isAdded());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Util.LogE("OrderFragment", "OrderFragment onDestroyView type:" + type + ", isAdded:" + isAdded());
	}

	@Override
	public void onDetach() {
		// Pending requests are cancelled before the fragment detaches.
		NetworkHelper.getInstance().cancelPendingRequests(requestTag);
		Util.LogE("OrderFragment", "OrderFragment onDetach type:" + type + ", isAdded:" + isAdded());
		super.onDetach();
	}

	@Override
	public void onLoadErrorClicked(View view) {
		// Retry reloads from page 1 with the waiting overlay.
		loadOrders(true, true);
	}

	@Override
	public void onPause() {
		super.onPause();
		Util.LogE("OrderFragment", "OrderFragment onPause type:" + type + ", isAdded:" + isAdded());
	}

	@Override
	public void onResume() {
		super.onResume();
		Util.LogE("OrderFragment", "OrderFragment onResume type:" + type + ", isAdded:" + isAdded());
	}
}
