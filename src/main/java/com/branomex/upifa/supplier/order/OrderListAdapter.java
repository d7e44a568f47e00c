/*
 * Supplies order rows on the orders screen, each showing the store name, contact with phone,
 * address and order-time notes. Rows are recycled through an OrderViewHolder kept as the view's
 * tag, so view lookups run only when a row is first inflated. setItems swaps the backing list, and
 * nothing here notifies the list to redraw.
 */
package com.branomex.upifa.supplier.order;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.OrderItem;

import java.util.List;

final class OrderListAdapter extends BaseAdapter {
	final OrdersActivity activity;
	private List<OrderItem> items;
	
	public OrderListAdapter(OrdersActivity activity, List items) {
		super();
		this.activity = activity;
		this.items = items;
	}

	public final void setItems(List<OrderItem> items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		// The list must be non-null; an empty list yields zero rows.
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder vh = null;
		OrderItem item = items.get(position);
		// A new row is inflated and its views looked up once; a recycled row reuses the holder
		// from its tag.
		if (convertView == null) {
			vh = new OrderViewHolder(this);
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.order_item, null);
			vh.storeName = (TextView)convertView.findViewById(R.id.item_title);
			vh.hiddenView = (TextView)convertView.findViewById(R.id.item_hidden_view);
			vh.orderTime = (TextView)convertView.findViewById(R.id.order_status);
			vh.contactInfo = (TextView)convertView.findViewById(R.id.contact_info);
			vh.address = (TextView)convertView.findViewById(R.id.address);
			convertView.setTag(vh);
		} else {
			vh = (OrderViewHolder)convertView.getTag();
		}
		
		// Each order must carry a user, since its fields are read without a null check.
		vh.storeName.setText(item.user.store_name);
		vh.contactInfo.setText(item.user.store_contact + "  " + item.user.mobile);
		vh.address.setText(item.user.store_address);
		vh.orderTime.setText(item.order_time_notes);
		// Reset on every bind, so recycled rows also hide this view.
		vh.hiddenView.setVisibility(View.GONE);
		return convertView;
	}
}
