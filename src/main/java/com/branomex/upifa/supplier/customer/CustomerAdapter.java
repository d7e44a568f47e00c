/*
 * Adapts CustomersActivity's customer list to a list view with two row kinds: letter header rows,
 * which are items without a customer_id, and full customer rows. getItemViewType picks the kind,
 * and getView inflates the matching layout. getView also caches the child views in a
 * CustomerViewHolder stored as the row's tag, so recycled rows skip findViewById. The whole list
 * can be swapped through setCustomers.
 */
package com.branomex.upifa.supplier.customer;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branomex.image.cache.ImageLoader;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.CustomerItem;

import java.util.List;

final class CustomerAdapter extends BaseAdapter {

	private final CustomersActivity activity;
	/**
	 * The list reference is shared, not copied; every call reads straight from it.
	 */
	public List<CustomerItem> customers;

	public CustomerAdapter(CustomersActivity activity,
			List<CustomerItem> customers) {
		this.activity = activity;
		this.customers = customers;
	}

	/**
	 * Only the reference is swapped; nothing here tells the list view to redraw.
	 */
	public void setCustomers(List<CustomerItem> customers) {
		this.customers = customers;
	}

	@Override
	public int getViewTypeCount() {
		// With two kinds, the list view only hands back a recycled row of the same kind, so a
		// holder's fields always match its layout.
		return 2;
	}

	@Override
	public int getCount() {
		return this.customers.size();
	}

	@Override
	public Object getItem(int position) {
		return this.customers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// 0 is a letter header (no customer_id), 1 is a customer row.
		return this.customers.get(position).customer_id == null ? 0 : 1;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CustomerItem item = this.customers.get(position);
		int type = getItemViewType(position);
		CustomerViewHolder holder = null;
		if (convertView == null) {
			holder = new CustomerViewHolder(this);
			if (type == 0) {
				convertView = LayoutInflater.from(this.activity.context)
						.inflate(R.layout.cell_letter, null);
			} else {
				convertView = LayoutInflater.from(this.activity.context)
						.inflate(R.layout.cell_customer, null);
				// Only customer rows fill these fields; a header holder has just name set.
				holder.image = (ImageView) convertView
						.findViewById(R.id.customer_image);
				holder.contact = (TextView) convertView
						.findViewById(R.id.customer_contact);
				holder.address = (TextView) convertView
						.findViewById(R.id.customer_address);
				holder.group = (TextView) convertView
						.findViewById(R.id.customer_group);
				holder.amount = (TextView) convertView
						.findViewById(R.id.customer_amount_config);
			}
			// Both layouts contain a customer_name view, so name is looked up for either kind.
			holder.name = (TextView) convertView
					.findViewById(R.id.customer_name);
			convertView.setTag(holder);
		} else {
			holder = (CustomerViewHolder) convertView.getTag();
		}
		if (type == 0) {
			holder.name.setText(item.name);
		} else {
			// The default picture is set first so a recycled row does not keep the previous
			// customer's image while ImageLoader fetches the new one.
			holder.image.setImageResource(R.drawable.default_customer);
			ImageLoader.getInstance(this.activity.context).DisplayImage(
					item.image, holder.image, false);
			holder.name.setText(item.name);
			holder.contact.setText(item.contact + " " + item.mobile);
			holder.address.setText(item.address);
			holder.group.setText(item.group_name);
			holder.amount
					.setText((int) item.delivery_amount_config + "元起送");
		}
		return convertView;
	}

}
