/*
 * Handles the price-group reply for the new-goods screen. On errno 0 with a non-null list, it
 * stores the groups and calls addUserGroup. Otherwise it toasts the server's errmsg, or a fixed
 * fallback text when errmsg is null or empty, and then shows the error view.
 */
package com.branomex.upifa.supplier.goods;

import com.android.volley.Response;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.model.GroupModel;

final class GroupResponseListener implements Response.Listener<GroupModel> {
	final GoodNewActivity activity;

	GroupResponseListener(GoodNewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(GroupModel event) {
		// The waiting and error views are cleared on every reply, so an error view left by an
		// earlier failure goes away before the outcome is shown.
		activity.hideWaiting();
		activity.hideErrorView();
		if (event != null && event.errno == 0 && event.groupItems != null) {
			activity.groups = event.groupItems;
			activity.addUserGroup();
		} else {
			if (event != null && event.errmsg != null && !"".equals(event.errmsg)) {
				CustomToast.showToast(event.errmsg, 2000);
			} else {
				CustomToast.showToast("加载价格等级失败", 2000);
			}
			activity.showErrorView();
		}
	}
}
