/*
 * Shows the coupon orders of one settled batch as a paged list. onCreateView builds the view once
 * and starts the first request. loadMore sends one page request tagged with requestTag, guarded by
 * the loading flag, and hands this fragment to the response and error listener objects.
 * refreshLoadMore attaches the adapter and the footer on its first call, so updateFooter cannot
 * run before it; loadMore and setLoadMoreStatus check footerView for that reason. CouponAdapter
 * reads the shared items list directly, and onDetach cancels this fragment's pending requests.
 */
package com.branomex.upifa.supplier.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.branomex.upifa.supplier.model.CouponListItem;
import com.branomex.upifa.supplier.ui.widget.ErrorView;
import com.branomex.upifa.supplier.ui.widget.ErrorViewLoadErrorListener;
import com.branomex.upifa.supplier.ui.widget.WaitingView;
import com.branomex.util.MathUtil;
import com.branomex.volley.extend.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Lists the coupon orders of one settled batch (argument "Batch_Id"), page by page.
 */
public class CouponPaidDetailFragment extends Fragment implements ErrorViewLoadErrorListener {
	/**
	 * The random suffix makes the tag unique to each instance, so onDetach cancels only this
	 * fragment's requests.
	 */
	final String requestTag = "CouponPaidDetailFragment" + UUID.randomUUID();
	ViewGroup rootView;
	ErrorView errorView;
	WaitingView waitingView;
	PullToRefreshListView listView;
	CouponAdapter adapter;
	LinearLayout footerView;
	TextView footerText;
	ProgressBar footerProgress;
	String batchId;
	List<CouponListItem> items = new ArrayList<CouponListItem>();
	boolean loading = false;
	/**
	 * Pages are numbered from 1. loadMore sends the current value, and this class never changes
	 * it.
	 */
	int page = 1;
	int pageSize = 15;
	/**
	 * Footer text shown by refreshLoadMore.
	 */
	int loadMoreStatus = R.string.load_more_done;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built, and the first page requested, only once. Later calls return the kept
		// rootView without reloading.
		if (rootView == null) {
			batchId = getArguments().getString("Batch_Id");
			rootView = (ViewGroup) inflater.inflate(R.layout.fragment_coupon_paid_detail, container, false);

			listView = (PullToRefreshListView) rootView.findViewById(R.id.coupon_paid_detail_list);
			// Pull-to-refresh is switched off, so paging is driven only by the last-item-visible
			// listener.
			listView.setMode(Mode.DISABLED);
			listView.setOnLastItemVisibleListener(new CouponPaidDetailLoadMoreListener(this));
			listView.setOnItemClickListener(new CouponPaidDetailItemClickListener(this));

			showWaiting();
			loadMore();
		}
		// A kept rootView may still be attached to the previous container. Detaching it first
		// avoids returning a view that already has a parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDetach() {
		// All requests tagged with requestTag are cancelled, so none of this fragment's requests
		// stays queued after it leaves its activity.
		NetworkHelper.getInstance().cancelPendingRequests(requestTag);
		super.onDetach();
	}

	/**
	 * Asks for the next page of the batch, for example
	 * "batch_id=12&paginate[page]=2&paginate[perPage]=15".
	 */
	void loadMore() {
		// Drops the call while the flag is set, for example when the last-item-visible event
		// repeats. This class never clears the flag.
		if (loading) {
			return;
		}
		loading = true;
		// Before the first refreshLoadMore there is no footer, so the first page relies on the
		// waiting view shown by the caller.
		if (footerView != null) {
			updateFooter(getString(R.string.prompt_loading_more), false);
		}
		String params = "batch_id=" + batchId + "&paginate[page]=" + page + "&paginate[perPage]=" + pageSize;
		CouponHelper.getCouponListByBatchId(requestTag, params, new CouponPaidDetailResponseListener(this),
				new CouponPaidDetailErrorListener(this));
	}

	/**
	 * Stores the status for the next refreshLoadMore and, once the footer exists, shows it at once
	 * with the progress hidden.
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
			// The footer is added before setAdapter, which a ListView on older platforms requires
			// for footer views.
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
	 * This method needs the footer views that refreshLoadMore builds; it must not be called before
	 * them.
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
		// The retry asks for the same page again, because page has not changed.
		showWaiting();
		loadMore();
	}

	@Override
	public void onActionClicked(View view) {
	}

	protected void showErrorView() {
		if (errorView == null) {
			// The error view is built over rootView on the first error and then reused.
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
			// Built on the first wait and reused afterwards.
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
	 * Reads the fragment's items directly. Type 0 is the leading total row, which has no order
	 * number; type 1 is a coupon order row.
	 */
	static class CouponAdapter extends BaseAdapter {
		final CouponPaidDetailFragment fragment;

		public CouponAdapter(CouponPaidDetailFragment fragment) {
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
			// Every id is 0, and BaseAdapter reports unstable ids by default, so ListView does not
			// rely on them.
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			// Two view types make ListView recycle rows by type, so a convertView passed in always
			// matches the type of its position.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// An item with no order_no is the total row; for example, an item with only
			// coupon_total set gets type 0.
			return fragment.items.get(position).order_no == null ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CouponPaidDetailItemHolder holder;
			CouponListItem item = fragment.items.get(position);
			int viewType = getItemViewType(position);
			// A holder is made once for each inflated row and kept in the row's tag; a recycled
			// row hands its holder back.
			if (convertView == null) {
				holder = new CouponPaidDetailItemHolder(this);
				if (viewType == 0) {
					// The summary row binds only amountText; the other holder fields stay null for
					// this type and are not touched below.
					convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_coupon_paid_summary, parent, false);
					holder.amountText = (TextView) convertView.findViewById(R.id.coupon_paid_summary_amount);
				} else {
					convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_coupon_paid_detail, parent, false);
					holder.titleText = (TextView) convertView.findViewById(R.id.coupon_paid_detail_title);
					holder.subtitleText = (TextView) convertView.findViewById(R.id.coupon_paid_detail_store);
					holder.statusText = (TextView) convertView.findViewById(R.id.coupon_paid_detail_total);
					holder.dateText = (TextView) convertView.findViewById(R.id.coupon_paid_detail_order_no);
					holder.batchText = (TextView) convertView.findViewById(R.id.coupon_paid_detail_batch_no);
					holder.amountText = (TextView) convertView.findViewById(R.id.coupon_paid_detail_status);
				}
				convertView.setTag(holder);
			} else {
				holder = (CouponPaidDetailItemHolder) convertView.getTag();
			}
			if (viewType == 0) {
				holder.amountText.setText("代金券总额：￥" + MathUtil.getDoubleString(item.coupon_total));
			} else {
				holder.titleText.setText("代金券：￥" + MathUtil.getDoubleString(item.coupon_value));
				holder.subtitleText.setText(Html.fromHtml("<font color='#b0b0b0'>店铺：</font><font color='#5d5d5d'>" + item.store_name + "</font>"));
				holder.statusText.setText(Html.fromHtml("<font color='#b0b0b0'>订单总额：</font><font color='#5d5d5d'>￥" + MathUtil.getDoubleString(item.order_total) + "</font>"));
				holder.dateText.setText(Html.fromHtml("<font color='#b0b0b0'>订单号：</font><font color='#5d5d5d'>" + item.order_no + "</font>"));
				// The batch number comes from the fragment argument, so every order row shows the
				// same value.
				holder.batchText.setText(Html.fromHtml("<font color='#b0b0b0'>批次号：</font><font color='#5d5d5d'>" + fragment.batchId + "</font>"));
				// The status text is shown exactly as the server sent it.
				holder.amountText.setText(item.order_status);
			}
			return convertView;
		}
	}
}
