/*
 * Feeds OrderItem rows to an OrderFragment's list, inflating item_order rows and reusing them
 * through an OrderFragmentViewHolder kept as the view tag. The list is held by reference. A caller
 * that swaps it through setItems must then call notifyDataSetChanged for the list to redraw.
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
import com.branomex.util.MathUtil;

import java.util.List;

final class OrderFragmentAdapter extends BaseAdapter {
	private List<OrderItem> items;
	final OrderFragment fragment;
	
	public OrderFragmentAdapter(OrderFragment fragment,List items) {
		this.fragment = fragment;
		// The raw list is cast unchecked, so a list holding anything other than OrderItem fails
		// later in getView, not here.
		this.items = (List<OrderItem>) items;
	}

	public final void setItems(List<OrderItem> items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderItem order = items.get(position);
		OrderFragmentViewHolder holder;

		// A new row is built only when no recycled view is passed in; the holder keeps the seven
		// lookups so recycled rows skip findViewById.
		if (convertView == null) {
			holder = new OrderFragmentViewHolder(this);

			// Inflated with a null root, which is what the InflateParams suppression on this
			// method covers.
			convertView = LayoutInflater.from(fragment.context).inflate(
					R.layout.item_order, null);

			holder.storeNameView = (TextView) convertView
					.findViewById(R.id.tv_store_name);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.tv_order_amount);
			holder.labelView = (TextView) convertView
					.findViewById(R.id.tv_order_label);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.tv_order_status);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_order_time);
			holder.contactView = (TextView) convertView
					.findViewById(R.id.tv_order_contact);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.tv_order_address);

			convertView.setTag(holder);
		} else {
			holder = (OrderFragmentViewHolder) convertView.getTag();
		}

		holder.storeNameView.setText(order.user.store_name);
		// Shows the yuan sign followed by MathUtil's string form of total_amount.
		holder.amountView.setText("￥"
				+ MathUtil.getDoubleString(order.total_amount));
		holder.labelView.setText(order.label);
		holder.contactView.setText(order.user.store_contact + "  "
				+ order.user.mobile);
		holder.addressView.setText(order.user.store_address);

		holder.timeView.setText(order.order_time_notes);

		// Status stays hidden on every row, recycled ones included, since it is reset on each
		// bind.
		holder.statusView.setVisibility(View.GONE);

		return convertView;
	}
}
