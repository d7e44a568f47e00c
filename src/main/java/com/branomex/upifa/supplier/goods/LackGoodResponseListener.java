/*
 * Volley success callback for marking goods out of stock. It hides the waiting indicator, then on
 * errno 0 toasts success and, if asked, broadcasts a goods-list refresh. Otherwise it toasts the
 * server's errmsg, or a generic failure text when errmsg is empty.
 */
package com.branomex.upifa.supplier.goods;

import com.android.volley.Response.Listener;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.upifa.supplier.util.BroadcastUtil;

final class LackGoodResponseListener implements Listener<ModelBase> {
	
	LackGoodResponseListener(GoodsManagerActivity activity, boolean refreshList) {
		this.activity = activity;
		this.refreshList = refreshList;
	}
	
	@Override
	public void onResponse(ModelBase response) {
		activity.hideWaiting();
		// A null response falls through to the generic failure toast.
		if (response != null && response.errno == 0) { // 服务器返回成功
			CustomToast.showToast("商品设置缺货成功");
			// 是否需要刷新商品列表
			if (refreshList) {
				BroadcastUtil.refreshGoodsList();
			}
		} else if (response != null && response.errmsg != null
				&& !"".equals(response.errmsg)) {
			CustomToast.showToast(response.errmsg);
		} else {
			CustomToast.showToast("商品设置缺货失败");
		}
	}
	
	final GoodsManagerActivity activity;
	/**
	 * When true, a successful response also calls BroadcastUtil.refreshGoodsList.
	 */
	private final boolean refreshList;
}
