/*
 * Handles the server reply to GoodsListAdapter.updateGroupPrice: it always hides the waiting
 * indicator, and on errno 0 stores the submitted price in the item and redraws the list. Failures
 * show the server's errmsg when it is present and non-empty, else a generic response error.
 */
package com.branomex.upifa.supplier.goods;

import com.android.volley.Response;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.GoodItem;
import com.branomex.upifa.supplier.model.ModelBase;

final class GroupPriceResponseListener implements Response.Listener {

	private final GoodItem item;
	private final String purchasePrice;
	final GoodsListAdapter adapter;

	GroupPriceResponseListener(GoodsListAdapter goodsListAdapter,
			GoodItem goodItem, String purchasePrice) {
		adapter = goodsListAdapter;
		item = goodItem;
		this.purchasePrice = purchasePrice;
	}

	@Override
	public final void onResponse(Object response) {
		// A null reply counts as failure and falls through to the generic message.
		ModelBase baseModel = (ModelBase) response;
		adapter.activity.hideWaiting();
		if (baseModel != null && baseModel.errno == 0) {
			CustomToast.showToast(R.string.add_good_submit_success, 2000);
			// The price kept from the request, not a value from the reply, is written back;
			// getView then formats it, so 12.0 shows as 12.
			item.goods_price = Double.parseDouble(purchasePrice);
			adapter.notifyDataSetChanged();
		} else {
			if (baseModel != null && baseModel.errmsg != null
					&& !"".equals(baseModel.errmsg)) {
				CustomToast.showToast(baseModel.errmsg, 2000);
			} else {
				CustomToast.showToast(R.string.net_response_error, 2000);
			}
		}
	}
}
