/*
 * Shows a paged list of unsettled coupons. loadCoupons requests one page through CouponHelper and
 * hands the result to listener objects that receive this fragment; showCoupons and
 * showFooterMessage update the list and its footer. applyCoupon sends a settlement request the
 * same way. The root view is built once and reused, and every request carries requestTag so
 * onDetach can cancel those still pending. Waiting and error views are created lazily over the
 * root view.
 */
package com.branomex.upifa.supplier.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pulltorefresh.library.PullToRefreshBase.Mode;
import com.pulltorefresh.library.PullToRefreshListView;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.CouponHelper;
import com.branomex.upifa.supplier.model.CouponListItem;
import com.branomex.upifa.supplier.ui.widget.ErrorView;
import com.branomex.upifa.supplier.ui.widget.ErrorViewLoadErrorListener;
import com.branomex.upifa.supplier.ui.widget.WaitingView;
import com.branomex.volley.extend.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CouponApplyFragment extends Fragment implements
		ErrorViewLoadErrorListener {

	/**
	 * The random suffix makes the tag unique per fragment instance, so cancelling by tag affects
	 * only this fragment's requests.
	 */
	final String requestTag = CouponApplyFragment.class.getSimpleName()
			+ UUID.randomUUID();
	PullToRefreshListView listView;
	ViewGroup rootView;
	WaitingView waitingView;
	ErrorView errorView;
	TextView footerText;
	ProgressBar footerProgress;
	LinearLayout footerView;
	LinearLayout emptyFooter;
	TextView emptyText;

	CouponApplyFragment$CouponAdapter adapter;
	/**
	 * The adapter reads this list directly on each call.
	 */
	List<CouponListItem> coupons = new ArrayList<CouponListItem>();
	/**
	 * While set, loadCoupons returns without sending another request.
	 */
	boolean loading = false;
	/**
	 * Page index starting at 1 and sent as paginate[page]; a reset load sets it back to 1.
	 */
	int pageNumber = 1;
	int pageSize = 15;
	/**
	 * While set, applyCoupon starts no further settlement request.
	 */
	boolean applying = false;

	// Creates the adapter and list footer on first call, otherwise refreshes the list
	void showCoupons() {
		if (adapter == null) {
			adapter = new CouponApplyFragment$CouponAdapter(this);
			// Without an activity no footer is added and footerView stays null, so
			// showFooterMessage then does nothing.
			if (getActivity() != null) {
				View footer = LayoutInflater.from(getActivity()).inflate(
						R.layout.refresh_list_footer, null);
				listView.getRefreshableView().addFooterView(footer);
				footerView = (LinearLayout) footer.findViewById(R.id.refresh_list_footer_content_layout);
				footerText = (TextView) footer.findViewById(R.id.refresh_list_footer_text);
				footerProgress = (ProgressBar) footer.findViewById(R.id.refresh_list_footer_progressbar);
			}
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	// Shows a message in the list footer; unknown messages fall back to a default one
	void showFooterMessage(int messageRes) {
		// The footer views exist only after showCoupons has added the footer.
		if (footerView != null) {
			// Loading-more and no-more messages are shown as given. Any other message is replaced
			// by the load-more prompt. For example, load_error is also toasted and stored as the
			// footer text's tag, and the footer then reads footer_load_more.
			if (messageRes != R.string.prompt_loading_more
					&& messageRes != R.string.coupon_no_more_result) {
				if (messageRes == R.string.load_error) {
					footerText.setTag(Integer.valueOf(R.string.load_error));
					CustomToast.showToast(R.string.load_error, 2000);
				}
				messageRes = R.string.footer_load_more;
			}
			setFooter(getString(messageRes), true);
		}
	}

	void applyCoupon(CouponListItem item) {
		if (!applying) {
			applying = true;
			showWaiting();
			// An empty parameter string is sent, and the item goes to the response listener.
			CouponHelper.ApplyForCoupon(requestTag, "",
					new CouponSettleResponseListener(this, item),
					new CouponSettleErrorListener(this));
		}
	}

	private void setFooter(String label, boolean hideProgress) {
		if (hideProgress) {
			footerProgress.setVisibility(View.GONE);
		} else {
			footerProgress.setVisibility(View.VISIBLE);	
		}
		footerText.setText(label);
	
	}

	void loadCoupons(boolean reset, boolean showWait) {
		// A call made while a request is in flight is dropped, not queued.
		if (loading) return;
		loading = true;
		if (reset) {
			pageNumber = 1;
		}
		// Only later pages show the footer spinner; a first-page load shows just the waiting view,
		// and only when showWait is true.
		if (pageNumber > 1) {
			setFooter(getString(R.string.prompt_loading_more), false);
		}
		if (showWait) showWaiting();
		// With the defaults, the first load sends paginate[page]=1&paginate[perPage]=15.
		String params = "paginate[page]=" + pageNumber + "&paginate[perPage]="
				+ pageSize;
		CouponHelper.getCouponUnsettledList(requestTag, params,
				new CouponApplyResponseListener(this, reset),
				new CouponApplyErrorListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Built only once, so the first load also runs only when the view is first created.
		if (rootView == null) {
			rootView = (ViewGroup) inflater.inflate(
					R.layout.fragment_coupon_unsettle, container, false);
			listView = (PullToRefreshListView) rootView
					.findViewById(R.id.layoutCouponListView);
			// Pull-to-refresh is off; further pages are requested through the last-item-visible
			// listener.
			listView.setMode(Mode.DISABLED);
			listView.setOnLastItemVisibleListener(new CouponApplyLoadMoreListener(this));
			listView.setOnItemClickListener(new CouponApplyItemClickListener(
					this));
			// empty view
			View emptyView = LayoutInflater.from(getActivity()).inflate(
					R.layout.cemptyview_coupon_apply, null);
			emptyFooter = (LinearLayout) emptyView.findViewById(R.id.layoutCouponInformation);
			emptyText = (TextView) emptyView
					.findViewById(R.id.txtInformationTitle);

			emptyFooter.setOnClickListener(new CouponApplyDetailClickListener(this));
			listView.setEmptyView(emptyView);
			loadCoupons(true, true);
		}
		// A reused root view may still be attached to an earlier container and must be detached
		// before it is returned.
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDetach() {
		// Volley drops delivery for cancelled requests, so their listeners do not run after
		// detach.
		NetworkHelper.getInstance().cancelPendingRequests(requestTag);
		super.onDetach();
	}

	// Error view
	@Override
	public View getErrorView() {
		// Returns null; the error view lives in errorView and is built by showErrorView.
		return null;
	}

	protected ErrorView getLoadErrorView() {
		return this.errorView;
	}

	protected void hideErrorView() {
		if (errorView != null) {
			errorView.hide();
		}
	}

	protected void hideWaiting() {
		if (waitingView != null) {
			waitingView.hide();
		}
	}

	@Override
	public void onActionClicked(View view) {

	}

	@Override
	public void onInitialErrorView(View view) {

	}

	@Override
	public void onLoadErrorClicked(View view) {
		// Retry reloads from page 1 with the waiting view shown.
		loadCoupons(true, true);
	}

	protected void showErrorView() {
		if (errorView == null) {
			errorView = new ErrorView(getActivity(), rootView, this);
		}
		errorView.show();
	}

	protected void showErrorView(int message) {
		this.showErrorView();
		this.errorView.setErrorView(message, R.drawable.ic_no_network);
	}

	protected void showErrorView(int message, int icon) {
		this.showErrorView();
		this.errorView.setErrorView(message, icon);
	}

	protected void showWaiting() {
		this.showWaiting("");
	}

	protected void showWaiting(int messageRes) {
		this.showWaiting(getString(messageRes));
	}

	protected void showWaiting(String message) {
		// Built once over rootView with the first message; later calls only pass the new message
		// to show.
		if (this.waitingView == null) {
			this.waitingView = new WaitingView(getActivity(), this.rootView,
					message);
		}
		this.waitingView.show(message);
	}

}
