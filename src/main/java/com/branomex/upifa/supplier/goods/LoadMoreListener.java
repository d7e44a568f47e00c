/*
 * Asks for the next page when the list's last item becomes visible. With no network it only shows
 * the srvres_error toast and makes no request. Otherwise it shows the waiting indicator and calls
 * loadGoods(false).
 */
package com.branomex.upifa.supplier.goods;

import com.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.util.NetworkUtil;

final class LoadMoreListener implements OnLastItemVisibleListener {
	
	LoadMoreListener(GoodsManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLastItemVisible() {
		// 如果没有网络，则显示断网信息
		if (!NetworkUtil.hasNetwork()) {
			CustomToast.showToast(R.string.srvres_error, 2000);
		} else {
			// 显示加载中对话框
			activity.showWaiting(activity.getString(R.string.srvres_waiting));
			
			// 通知服务器获取
			activity.loadGoods(false);
		}
	}
	
	final GoodsManagerActivity activity;
}
