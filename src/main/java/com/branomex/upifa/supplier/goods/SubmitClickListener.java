/*
 * Submits the goods detail form: it refuses while any group has a null or empty price, then sends
 * goods_id, status and group_price to GoodHelper.shelvesGood, with SubmitResponseListener and
 * SubmitErrorListener handling the reply.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.dal.GoodHelper;
import com.branomex.upifa.supplier.model.GroupItem;

import java.util.HashMap;
import java.util.Iterator;

final class SubmitClickListener implements View.OnClickListener {

	final GoodDetailActivity activity;

	SubmitClickListener(GoodDetailActivity goodDetailActivity) {
		this.activity = goodDetailActivity;
	}

	@Override
	public final void onClick(View v) {
		GroupItem groupItem;
		// The first group without a price stops the submit with a toast; an empty group list
		// passes the check.
		for (Iterator iterator = activity.goodItem.groupItems.iterator(); iterator
				.hasNext();) {
			groupItem = (GroupItem) iterator.next();
			if (groupItem.price == null || "".equals(groupItem.price)) {
				CustomToast.showToast("价格不能为空", 2000);
				return;
			}
		}

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("goods_id", activity.goodItem.goods_id);
		// Status and group prices are turned by the activity's helpers into the strings the
		// request carries.
		params.put("status", activity.getGoodStatus(activity.goodItem.status));
		params.put("group_price", activity.getGroupPrice());
		GoodHelper.shelvesGood(params, new SubmitResponseListener(this),
				new SubmitErrorListener(this));
	}
}
