/*
 * Handles taps on the group list. A group row (type 0) logs an event and opens
 * GoodsManagerActivity for that group with Type 2. Any other row is the add-group cell: it logs an
 * event and opens CustomerConfigActivity in group mode for a result, not tied to an existing
 * customer.
 */
package com.branomex.upifa.supplier.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branomex.upifa.supplier.goods.GoodsManagerActivity;
import com.branomex.upifa.supplier.model.CustomerItem;
import com.branomex.upifa.supplier.model.GroupItem;
import com.branomex.upifa.supplier.util.Action;

final class CustomerGroupItemClickListener implements
		AdapterView.OnItemClickListener {

	private final CustomerGroupActivity activity;

	CustomerGroupItemClickListener(CustomerGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> ctl, View view, int position, long id) {
		GroupItem item = (GroupItem) ctl.getItemAtPosition(position);
		if (item.type == 0) {
			Action.onEvent(this.activity.context, "group_action",
					"\u67e5\u770b");
			Intent intent = new Intent(this.activity.context,
					GoodsManagerActivity.class);
			intent.putExtra("GroupId", item.group_id);
			intent.putExtra("GroupName", item.name);
			intent.putExtra("Type", 2);
			this.activity.startActivity(intent);
		} else {
			Action.onEvent(this.activity.context, "group_action",
					"\u6dfb\u52a0");
			Intent intent = new Intent(this.activity.context,
					CustomerConfigActivity.class);
			intent.putExtra("Type", CustomerConfigActivity.TYPE_GROUP);
			intent.putExtra("IsUpdateCustomer", false);
			// A fresh CustomerItem carries only the current groupItems, so the config screen gets
			// the group list without a real customer.
			CustomerItem c = new CustomerItem();
			c.groupItems = activity.groupItems;
			intent.putExtra("CustomerItem", c);
			// Started for a result; in this non-update mode the config screen sets GroupId and
			// GroupName as its result.
			this.activity.startActivityForResult(intent, 0);
		}
	}

}
