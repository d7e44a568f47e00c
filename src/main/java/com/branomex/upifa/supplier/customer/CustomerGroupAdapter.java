/*
 * Feeds CustomerGroupActivity's groupItems to a list view, reading the activity's list on every
 * call so changes there appear after a redraw. Each item's type selects its row. Type 0 is a group
 * row with a name and a divider; any other value is the add-group cell. Group rows keep their
 * views in a GroupViewHolder tag, while the add-group cell has no holder.
 */
package com.branomex.upifa.supplier.customer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.GroupItem;

final class CustomerGroupAdapter extends BaseAdapter {

	private final CustomerGroupActivity activity;

	CustomerGroupAdapter(CustomerGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getViewTypeCount() {
		// Item types must therefore be 0 or 1, since the list view only accepts view types below
		// this count.
		return 2;
	}

	@Override
	public int getCount() {
		return this.activity.groupItems.size();
	}

	@Override
	public Object getItem(int position) {
		return this.activity.groupItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		return this.activity.groupItems.get(position).type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupItem item = this.activity.groupItems.get(position);
		int type = getItemViewType(position);
		GroupViewHolder holder = null;
		if (convertView == null) {
			holder = new GroupViewHolder(this);
			if (type == 0) {
				convertView = LayoutInflater.from(this.activity.context)
						.inflate(R.layout.cell_action, parent, false);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.action);
				holder.divider = convertView.findViewById(R.id.divider);
				convertView.setTag(holder);
			} else {
				convertView = LayoutInflater.from(this.activity.context)
						.inflate(R.layout.cell_add_group, parent, false);
			}
		} else {
			// Only group rows carry a tag; a recycled add-group cell is reused as it is.
			if (type == 0) {
				holder = (GroupViewHolder) convertView.getTag();
			}
		}
		if (type == 0) {
			// Only the first row shows its divider, pushed down by padding_large. Every other row
			// hides it and resets the margin to 0, because a recycled row may have been position 0
			// before.
			if (position == 0) {
				holder.divider.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) holder.divider
						.getLayoutParams();
				params.topMargin = (int) activity.getResources().getDimension(
						R.dimen.padding_large);
				holder.divider.setLayoutParams(params);
			} else {
				holder.divider.setVisibility(View.GONE);
				LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) holder.divider
						.getLayoutParams();
				params.topMargin = 0;
				holder.divider.setLayoutParams(params);
			}
		}
		if (type == 0) {
			holder.nameView.setText(item.name);
		}
		return convertView;
	}

}
