/*
 * Merges one page of goods into activity.goodItems and shows it. showErrorOnEmpty carries the
 * refresh flag from loadGoods: a refresh replaces the list, and a later page is appended. An empty
 * or failed reply sets the footer to "no more goods". On a refresh it also shows an empty view
 * whose button depends on goodsType. isLoadingGoods is cleared first so the next page request can
 * start.
 */
package com.branomex.upifa.supplier.goods;

import android.view.Gravity;
import android.view.View;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.GoodModel;
import com.branomex.util.Util;

public class GoodsManagerActivity$GoodsResponseListener implements com.android.volley.Response.Listener<GoodModel> {
	boolean showErrorOnEmpty = false;
	
	final GoodsManagerActivity activity;

	public GoodsManagerActivity$GoodsResponseListener(GoodsManagerActivity activity, boolean showErrorOnEmpty) {
		super();
		this.activity = activity;
		this.showErrorOnEmpty = showErrorOnEmpty;
	}

	@Override
	public void onResponse(GoodModel response) {
		activity.isLoadingGoods = false;
		activity.hideErrorView();
		activity.hideWaiting();

		if (response != null && response.errno == 0 && response.goodItems != null
				&& response.goodItems.size() > 0) {
			// currentPage advances only on a non-empty reply, so an empty or failed later page
			// leaves it unchanged and the same page is asked for next time.
			activity.currentPage++;
			if (showErrorOnEmpty) {
				activity.goodItems.clear();
			}
			
			// resetPageFlag is above 1 after onActivityResult has asked for page N again. Entries
			// from page N onward are removed before the fresh page is appended. Example: N=3 and
			// perPage 15 remove from index 30 on, so the new page 3 takes that place.
			if (activity.resetPageFlag > 1) {
				int page = activity.resetPageFlag - 1;
				int startIndex = page * activity.perPage;
				for (int i = activity.goodItems.size() - 1; i >= startIndex; i--) {
					activity.goodItems.remove(i);
				}
				activity.resetPageFlag = 1;
			}
			
			activity.goodItems.addAll(response.goodItems);
			activity.lastPageNum = response.goodItems.size();
			Util.LogE("GoodsList", "LastPageNum:" + activity.lastPageNum);
			activity.setListViewAdapter(activity.goodItems);
			activity.setFooterStatus(R.string.footer_load_success);
		} else {
			// Only a refresh replaces the screen with the empty view. An empty later page just
			// ends the list through the footer below.
			if (showErrorOnEmpty) {
				if (activity.goodsType == activity.goodsTypeShelves
						|| activity.goodsType == activity.goodsTypeGroup) {
					activity.showEmptyView(R.string.goods_empty);
					activity.loadErrorActionButton = activity.getLoadErrorView().getActionButton();
					activity.loadErrorActionButton.setVisibility(View.VISIBLE);
					activity.loadErrorActionButton.setText("上货");
					activity.loadErrorActionButton
							.setOnClickListener(new GoodsToolbarClickListener(this));
				} else {
					activity.showEmptyView(R.string.goods_rest_empty);
					activity.loadErrorActionButton = activity.getLoadErrorView().getActionButton();
					activity.getLoadErrorView().getTextView().setGravity(Gravity.CENTER);
					activity.loadErrorActionButton.setVisibility(View.VISIBLE);
					activity.loadErrorActionButton.setText("呼叫");
					activity.loadErrorActionButton
							.setOnClickListener(new GoodsCallClickListener(this));
				}
			}

			activity.setFooterStatus(R.string.goods_no_more);
		}
	}
}
