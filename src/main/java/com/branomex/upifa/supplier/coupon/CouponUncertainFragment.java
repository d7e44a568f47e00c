/*
 * Shows a paged list of coupons fetched by CouponHelper.getCouponPreSettleList. loadPage sends a
 * request for the current page, and CouponUncertainResponseListener or
 * CouponUncertainErrorListener then clears the loading flag, appends rows, advances page and
 * updates the footer and error views. Reaching the last row asks for the next page. The adapter
 * and footer are created only by the first reply, so footer calls do nothing before it. Rows
 * without an order number are drawn as summary rows, the rest as order rows.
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

import com.pulltorefresh.library.PullToRefreshListView;
import com.branomex.ui.widget.CustomToast;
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

public class CouponUncertainFragment extends Fragment implements ErrorViewLoadErrorListener {
	/**
	 * The random UUID makes the tag unique to each fragment instance, so onDetach cancels only
	 * this fragment's requests.
	 */
	final String requestTag = "CouponUncertainFragment" + UUID.randomUUID();
	ViewGroup rootView;
	ErrorView errorView;
	WaitingView waitingView;
	PullToRefreshListView listView;
	CouponAdapter adapter;
	LinearLayout footerView;
	TextView footerText;
	ProgressBar footerProgress;
	/**
	 * Rows read directly by CouponAdapter; the response listener appends each page here.
	 */
	List<CouponListItem> items = new ArrayList<CouponListItem>();
	/**
	 * True while a request is in flight. loadPage ignores calls until a listener resets it, so
	 * repeated last-row events send a single request.
	 */
	boolean loading = false;
	/**
	 * Next page to request, starting at 1 and raised only when a reply carries rows. Example:
	 * after a first page of 15 rows, page becomes 2 and the next query reads
	 * paginate[page]=2&paginate[perPage]=15.
	 */
	int page = 1;
	int pageSize = 15;

	@Override
	public void onActionClicked(View v) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is inflated, and the first load started, only once. Later calls reuse the
		// same view along with its list state.
		if (rootView == null) {
			rootView = (ViewGroup) inflater.inflate(R.layout.fragment_upifa_coupon_uncertain, container, false);

			listView = (PullToRefreshListView) rootView.findViewById(R.id.coupon_uncertain_list);
			// Pull gestures are disabled, so new pages come only from the last-item-visible
			// listener.
			listView.setMode(com.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
			listView.setOnLastItemVisibleListener(new CouponUncertainLoadMoreListener(this));
			listView.setOnItemClickListener(new CouponUncertainItemClickListener(this));

			loadPage(true);
		}
		// A reused root view may still be attached to its previous container and must be detached
		// before it is returned again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDetach() {
		NetworkHelper.getInstance().cancelPendingRequests(requestTag);
		super.onDetach();
	}

	@Override
	public void onInitialErrorView(View view) {
	}

	@Override
	public void onLoadErrorClicked(View v) {
		loadPage(true);
	}

	/**
	 * hideProgress true hides the footer spinner and false shows it; the text is set in both
	 * cases.
	 */
	final void updateFooter(String text, boolean hideProgress) {
		if (hideProgress) {
			footerProgress.setVisibility(View.GONE);
		} else {
			footerProgress.setVisibility(View.VISIBLE);
		}
		footerText.setText(text);
	}

	// Only the loading and no-more messages are shown as given; anything else falls back to the default footer text.
	final void setFooterMessage(int messageResId) {
		// footerView stays null until the first response has added the footer, so calls made
		// before then are dropped.
		if (footerView != null) {
			if (messageResId != R.string.coupon_loading && messageResId != R.string.coupon_no_more_result) {
				// A load error also tags the footer text with its id and raises a toast, before
				// the text falls back to the default.
				if (messageResId == R.string.load_error) {
					footerText.setTag(Integer.valueOf(R.string.load_error));
					CustomToast.showToast(R.string.load_error, 2000);
				}
				messageResId = R.string.footer_load_more;
			}
			// Example: coupon_load_completed is not one of the kept ids, so the footer shows
			// footer_load_more with its spinner hidden.
			updateFooter(getString(messageResId), true);
		}
	}

	final void loadPage(boolean showLoading) {
		if (!loading) {
			loading = true;

			// The footer spinner appears only for follow-up pages. page rises above 1 only after a
			// reply, which has also created the footer.
			if (page > 1) {
				updateFooter(getString(R.string.coupon_loading), false);
			}
			if (showLoading) {
				showWaiting();
			}
			// Example: page 1 with pageSize 15 gives paginate[page]=1&paginate[perPage]=15.
			String params = "paginate[page]=" + page + "&paginate[perPage]=" + pageSize;
			CouponHelper.getCouponPreSettleList(requestTag, params, new CouponUncertainResponseListener(this), new CouponUncertainErrorListener(this));
		}
	}

	@Override
	public View getErrorView() {
		return null;
	}

	protected ErrorView getLoadErrorView() {
		return errorView;
	}

	protected void showErrorView() {
		// The error view is created over rootView on first use and reused afterwards.
		if (errorView == null) {
			errorView = new ErrorView(getActivity(), rootView, this);
		}
		errorView.show();
	}

	protected void showErrorView(int messageResId, int imageResId) {
		showErrorView();
		errorView.setErrorView(messageResId, imageResId);
	}

	protected void showErrorView(int messageResId) {
		showErrorView();
		errorView.setErrorView(messageResId, R.drawable.error_image_network);
	}

	protected void hideErrorView() {
		if (errorView != null) {
			errorView.hide();
		}
	}

	protected void showWaiting() {
		showWaiting("");
	}

	protected void showWaiting(int messageResId) {
		showWaiting(getString(messageResId));
	}

	protected void showWaiting(String message) {
		// The WaitingView is built with the first message; later calls pass their own message to
		// show().
		if (waitingView == null) {
			waitingView = new WaitingView(getActivity(), rootView, message);
		}
		waitingView.show(message);
	}

	protected void hideWaiting() {
		if (waitingView != null) {
			waitingView.hide();
		}
	}

	/**
	 * Adapter over the fragment's items list. It uses two row layouts, chosen by whether an item
	 * has an order number.
	 */
	static class CouponAdapter extends BaseAdapter {
		final CouponUncertainFragment fragment;

		public CouponAdapter(CouponUncertainFragment fragment) {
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
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			// Two view types let the list recycle summary rows and order rows separately, so
			// getView's holder casts always match the row.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			CouponListItem item = fragment.items.get(position);
			// Items without order_no are summary rows (type 0); all others are order rows (type
			// 1).
			if (item.order_no == null) {
				return 0;
			} else {
				return 1;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CouponUncertainItemHolder itemHolder = null;
			CouponUncertainSummaryHolder summaryHolder = null;
			CouponListItem item = fragment.items.get(position);
			int viewType = getItemViewType(position);
			// A new row is inflated with the layout for its type, and its holder is stored in the
			// tag. A recycled row already carries the matching holder, because rows are only
			// reused within their own view type.
			if (convertView == null) {
				if (viewType == 0) {
					summaryHolder = new CouponUncertainSummaryHolder(this);
					convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_coupon_uncertain_summary, parent, false);
					summaryHolder.amount = (TextView) convertView.findViewById(R.id.uncertain_summary_amount);
					summaryHolder.tips = (TextView) convertView.findViewById(R.id.uncertain_summary_tips);
					convertView.setTag(summaryHolder);
				} else {
					itemHolder = new CouponUncertainItemHolder(this);
					convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_coupon_uncertain, parent, false);
					itemHolder.couponValue = (TextView) convertView.findViewById(R.id.uncertain_coupon_value);
					itemHolder.storeName = (TextView) convertView.findViewById(R.id.uncertain_store_name);
					itemHolder.orderTotal = (TextView) convertView.findViewById(R.id.uncertain_order_total);
					itemHolder.orderNo = (TextView) convertView.findViewById(R.id.uncertain_order_no);
					itemHolder.orderStatus = (TextView) convertView.findViewById(R.id.uncertain_order_status);
					convertView.setTag(itemHolder);
				}
			} else {
				if (viewType == 0) {
					summaryHolder = (CouponUncertainSummaryHolder) convertView.getTag();
				} else {
					itemHolder = (CouponUncertainItemHolder) convertView.getTag();
				}
			}
			if (viewType == 0) {
				// Summary rows show coupon_to_be and tips. Order rows show value, store, total,
				// number and status, with the labelled fields given two font colours through
				// Html.fromHtml.
				summaryHolder.amount.setText(MathUtil.getDoubleString(item.coupon_to_be));
				summaryHolder.tips.setText(item.tips);
			} else {
				itemHolder.couponValue.setText("代金券：￥" + MathUtil.getDoubleString(item.coupon_value));
				itemHolder.storeName.setText(Html.fromHtml("<font color='#b0b0b0'>店铺：</font><font color='#5d5d5d'>" + item.store_name + "</font>"));
				itemHolder.orderTotal.setText(Html.fromHtml("<font color='#b0b0b0'>订单总额：</font><font color='#5d5d5d'>￥" + MathUtil.getDoubleString(item.order_total) + "</font>"));
				itemHolder.orderNo.setText(Html.fromHtml("<font color='#b0b0b0'>订单号：</font><font color='#5d5d5d'>" + item.order_no + "</font>"));
				itemHolder.orderStatus.setText(item.order_status);
			}

			return convertView;
		}
	}
}
