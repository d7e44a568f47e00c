/*
 * Handles the reply to saving one group's price on the detail screen. On errno 0 it hides the
 * keyboard, toasts success and hides the given view. It then writes the new price into the item
 * and may set an OK result carrying the goods id and the item. Otherwise it toasts the server's
 * errmsg or the stock failure text.
 */
package com.branomex.upifa.supplier.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.GroupItem;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.util.SysUtil;

final class SaveResponseListener implements Response.Listener<ModelBase> {
	private final View view;
	final GoodDetailActivity activity;
	private final String price;
	private final GroupItem item;

	SaveResponseListener(GoodDetailActivity activity, View view, GroupItem item, String price) {
		this.activity = activity;
		this.view = view;
		this.item = item;
		this.price = price;
	}

	@Override
	public void onResponse(ModelBase response) {
		// The waiting indicator is hidden on every reply, whether the save succeeded or not.
		activity.hideWaiting();
		if (response != null && response.errno == 0) {
			SysUtil.hideSoftInput(activity.groupContainer);
			CustomToast.showToast(R.string.update_good_success, 2000);
			view.setVisibility(View.INVISIBLE);
			// The item takes the new price only after the server confirms it, so a failed save
			// leaves the old value in place.
			item.price = price;
			Intent intent = new Intent();
			intent.putExtra("GoodId", activity.goodItem.goods_id);
			intent.putExtra("GroupItem", item);

			// With type 0, a result is set only for group_id "0". For example, a save for group
			// "3" shows success but returns no result, while any other type always returns one.
			if (activity.type == 0) {
				if ("0".equals(item.group_id)) {
					activity.setResult(Activity.RESULT_OK, intent);
				}
			} else {
				activity.setResult(Activity.RESULT_OK, intent);
			}

		} else {
			if (response != null && response.errmsg != null && !"".equals(response.errmsg)) {
				CustomToast.showToast(response.errmsg, 2000);
			} else {
				CustomToast.showToast(R.string.update_good_fail, 2000);
			}
		}
	}
}
