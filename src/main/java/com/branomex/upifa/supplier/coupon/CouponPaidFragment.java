/*
 * Shows the settled coupon batches as a paged list with a total row. onCreateView builds the view
 * once, registers a local broadcast receiver for ACTION_REFRESH_COUPON_PAID, and starts a refresh.
 * loadDatas sends one page request tagged with requestTag, guarded by the loading flag, and passes
 * the refresh choice to the response listener. refreshLoadMore attaches the adapter and the footer
 * on its first call, and the footer methods depend on it having run. onDestroy unregisters the
 * receiver, and onDetach cancels pending requests.
 */
package com.branomex.upifa.supplier.coupon;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pulltorefresh.library.PullToRefreshBase.Mode;
import com.pulltorefresh.library.PullToRefreshListView;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.CouponHelper;
import com.branomex.upifa.supplier.model.CouponBatchItem;
import com.branomex.upifa.supplier.ui.widget.ErrorView;
import com.branomex.upifa.supplier.ui.widget.ErrorViewLoadErrorListener;
import com.branomex.upifa.supplier.ui.widget.WaitingView;
import com.branomex.util.MathUtil;
import com.branomex.volley.extend.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Lists the settled coupon batches page by page; a batch opens its coupon orders in
 * CouponDetailActivity.
 */
public class CouponPaidFragment extends Fragment implements ErrorViewLoadErrorListener {
	/**
	 * Sent by BroadcastUtil.refreshCouponPaid after a settlement is applied for.
	 */
	public static final String ACTION_REFRESH_COUPON_PAID = "com.branomex.upifa.supplier.coupon.paid.refresh";

	/**
	 * The random suffix keeps each instance's tag apart, so cancelling affects only its own
	 * requests.
	 */
	final String requestTag = "CouponPaidFragment" + UUID.randomUUID();
	ViewGroup rootView;
	ErrorView errorView;
	WaitingView waitingView;
	PullToRefreshListView listView;
	CouponAdapter adapter;
	LinearLayout footerView;
	TextView footerText;
	ProgressBar footerProgress;
	/**
	 * Non-null only between registration in onCreateView and unregistration in onDestroy.
	 */
	CouponPaidReceiver receiver;
	/**
	 * Shared with CouponAdapter, which reads it directly.
	 */
	List<CouponBatchItem> items = new ArrayList<CouponBatchItem>();
	boolean loading = false;
	int page = 1;
	int pageSize = 15;
	/**
	 * Footer text shown by refreshLoadMore.
	 */
	int loadMoreStatus = R.string.load_more_done;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Everything inside this block runs once per fragment, so the receiver is never registered
		// twice when the view is recreated.
		if (rootView == null) {
			rootView = (ViewGroup) inflater.inflate(R.layout.fragment_coupon_paid, container, false);

			listView = (PullToRefreshListView) rootView.findViewById(R.id.coupon_paid_list);
			listView.setMode(Mode.DISABLED);
			listView.setOnLastItemVisibleListener(new CouponPaidLoadMoreListener(this));
			listView.setOnItemClickListener(new CouponPaidItemClickListener(this));

			receiver = new CouponPaidReceiver(this);
			LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver,
					new IntentFilter(ACTION_REFRESH_COUPON_PAID));

			// The first load goes through the refresh path: page 1 and the waiting view.
			loadDatas(true);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// A kept rootView may still sit in the old container and has to be removed before it is
		// returned again.
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		// The receiver is null if no view was ever built; clearing it makes a repeated call do
		// nothing.
		if (receiver != null) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
			receiver = null;
		}
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		// Cancels every queued request that carries this fragment's tag.
		NetworkHelper.getInstance().cancelPendingRequests(requestTag);
		super.onDetach();
	}

	/**
	 * refresh asks again for the first page, with the waiting view, and the response replaces
	 * the rows; otherwise the next page is added to them.
	 */
	void loadDatas(boolean refresh) {
		// Ignores the call while a request is out, including a refresh asked for during a page
		// load; this class never clears the flag.
		if (loading) {
			return;
		}
		loading = true;
		if (refresh) {
			// The page resets only on refresh; a load-more call sends page unchanged, because this
			// class never advances it.
			page = 1;
			showWaiting();
		} else if (footerView != null) {
			updateFooter(getString(R.string.prompt_loading_more), false);
		}
		// For a refresh the parameters are "paginate[page]=1&paginate[perPage]=15".
		String params = "paginate[page]=" + page + "&paginate[perPage]=" + pageSize;
		CouponHelper.getCouponBatchList(requestTag, params, new CouponPaidResponseListener(this, refresh),
				new CouponPaidErrorListener(this));
	}

	/**
	 * Stores the status for the next refreshLoadMore and shows it now if the footer exists.
	 */
	void setLoadMoreStatus(int messageResId) {
		loadMoreStatus = messageResId;
		if (footerView != null) {
			updateFooter(getString(messageResId), true);
		}
	}

	/**
	 * The first call builds the footer and attaches the adapter, later calls redraw the list; both
	 * show the last load-more status in the footer.
	 */
	void refreshLoadMore() {
		if (adapter == null) {
			adapter = new CouponAdapter(this);
			// The footer is added before setAdapter, which older ListView versions require.
			View footer = LayoutInflater.from(getActivity()).inflate(R.layout.view_load_more, null);
			listView.getRefreshableView().addFooterView(footer);
			footerView = (LinearLayout) footer.findViewById(R.id.load_more_footer);
			footerText = (TextView) footer.findViewById(R.id.load_more_text);
			footerProgress = (ProgressBar) footer.findViewById(R.id.load_more_progress);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		updateFooter(getString(loadMoreStatus), true);
	}

	/**
	 * The footer views must already be built by refreshLoadMore.
	 */
	final void updateFooter(String text, boolean hideProgress) {
		if (hideProgress) {
			footerProgress.setVisibility(View.GONE);
		} else {
			footerProgress.setVisibility(View.VISIBLE);
		}
		footerText.setText(text);
	}

	@Override
	public View getErrorView() {
		return null;
	}

	@Override
	public void onInitialErrorView(View view) {
	}

	@Override
	public void onLoadErrorClicked(View view) {
		// The retry always restarts at page 1 through the refresh path, which also shows the
		// waiting view.
		loadDatas(true);
	}

	@Override
	public void onActionClicked(View view) {
	}

	protected void showErrorView() {
		if (errorView == null) {
			// The error view is made over rootView on the first error and reused after that.
			errorView = new ErrorView(getActivity(), rootView, this);
		}
		errorView.show();
	}

	protected void showErrorView(int messageResId, int imageResId) {
		showErrorView();
		errorView.setErrorView(messageResId, imageResId);
	}

	protected void hideErrorView() {
		if (errorView != null) {
			errorView.hide();
		}
	}

	protected void showWaiting() {
		if (waitingView == null) {
			// Made on the first wait and reused after that.
			waitingView = new WaitingView(getActivity(), rootView, "");
		}
		waitingView.show("");
	}

	protected void hideWaiting() {
		if (waitingView != null) {
			waitingView.hide();
		}
	}

	/**
	 * Reads the fragment's items directly. Type 0 is the leading total row, which has no batch id;
	 * type 1 is a batch row.
	 */
	static class CouponAdapter extends BaseAdapter {
		final CouponPaidFragment fragment;

		public CouponAdapter(CouponPaidFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public int getCount() {
			return fragment.items.size();
		}

		@Override
		public Object getItem(int position) {
			return fragment.items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// All ids are 0; the adapter does not claim stable ids, so they go unused.
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			// Declaring two types makes ListView hand back only a convertView of the matching
			// layout.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// An item without batch_id is the total row; for example, an item with only all_total
			// set gets type 0.
			return fragment.items.get(position).batch_id == null ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CouponPaidViewHolder holder;
			CouponBatchItem item = fragment.items.get(position);
			int viewType = getItemViewType(position);
			if (convertView == null) {
				// The holder is stored in the tag of each newly inflated row and read back when
				// the row is recycled.
				holder = new CouponPaidViewHolder(this);
				if (viewType == 0) {
					convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_coupon_paid_summary, parent, false);
					// For the summary row, couponValue points at the summary amount view, and the
					// other fields stay null.
					holder.couponValue = (TextView) convertView.findViewById(R.id.coupon_paid_summary_amount);
				} else {
					convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_coupon_paid, parent, false);
					holder.couponValue = (TextView) convertView.findViewById(R.id.coupon_paid_amount);
					holder.storeName = (TextView) convertView.findViewById(R.id.coupon_paid_batch_no);
					holder.orderTotal = (TextView) convertView.findViewById(R.id.coupon_paid_time);
					holder.orderNo = (TextView) convertView.findViewById(R.id.coupon_paid_status);
				}
				convertView.setTag(holder);
			} else {
				holder = (CouponPaidViewHolder) convertView.getTag();
			}
			if (viewType == 0) {
				// The total row shows all_total, while batch rows show their own apply_total
				// below.
				holder.couponValue.setText("已结算总额：￥" + MathUtil.getDoubleString(item.all_total));
			} else {
				holder.couponValue.setText("结算金额：￥" + MathUtil.getDoubleString(item.apply_total));
				holder.storeName.setText(Html.fromHtml("<font color='#b0b0b0'>批次号：</font><font color='#5d5d5d'>" + item.batch_id + "</font>"));
				holder.orderTotal.setText(Html.fromHtml("<font color='#b0b0b0'>申请时间：</font><font color='#5d5d5d'>" + item.apply_time + "</font>"));
				// The status name is shown as the server sent it.
				holder.orderNo.setText(item.apply_status_name);
			}
			return convertView;
		}
	}
}
