/*
 * Turns the activity's list of OrderItem values into list rows, choosing a layout from each item's
 * type. Type 0 is an order row with time and amount. Type 1 is the customer header, filled from
 * the activity's customerItem rather than from the item. Any other type is a title row with no
 * data bound. Rows are recycled through a view holder stored as the view's tag, and the header's
 * two select fields open dialogs through click listeners built on this adapter.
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
import com.branomex.upifa.supplier.model.OrderItem;

import java.util.List;

final class CustomerDetailAdapter extends BaseAdapter {
	final CustomerDetailActivity activity;

    /**
     * The list is held by reference. Items the activity adds to the same list show up on the next
     * notifyDataSetChanged.
     */
    private List<OrderItem> items;

    /**
     * Android needs every getItemViewType result to be in 0..count-1. With 3 here, types 0 and 1
     * are bound and any other type must be 2.
     */
    private final int viewTypeCount = 3;
 
    /**
     * The raw List is stored unchecked as List<OrderItem>. A non-OrderItem element fails only when
     * it is read.
     */
    public CustomerDetailAdapter(CustomerDetailActivity activity, List customerDetailItems) {
        this.activity = activity;
        items = customerDetailItems;
    }

    /**
     * Only swaps the reference. The caller must still call notifyDataSetChanged for the list to
     * redraw.
     */
    public final void setItems(List<OrderItem> customerDetailItems) {
        items = customerDetailItems;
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
        // All rows report id 0, so ids cannot tell rows apart.
        return 0;
    }
    
    @Override
	public final int getItemViewType(int position) {
		OrderItem orderItem = items.get(position);
		return orderItem.type;
	}

    @SuppressLint("InflateParams")
	@Override
    public final View getView(int position, View changedView, ViewGroup parent)
    {
        // The holder is only created when a row is inflated. A recycled view returns the holder
        // already kept in its tag, which is reliable because views come back per view type.
        CustomerDetailViewHolder holder;
        OrderItem orderItem = items.get(position);
        int type = getItemViewType(position);
        if (changedView == null) {
        	holder = new CustomerDetailViewHolder(this);
        	// Only the fields used by each layout are looked up. For the title layout the holder
        	// stays empty and is never read.
        	if ( type == 0 )
        	{
        		changedView = LayoutInflater.from(activity.context).inflate(R.layout.detail_record_item, null);
                holder.orderTime = (TextView)changedView.findViewById(R.id.order_time);
                holder.orderTotalAmount = (TextView)changedView.findViewById(R.id.order_total_amount);
        	}
        	else if (type == 1)
        	{
                changedView = LayoutInflater.from(activity.context).inflate(R.layout.detail_customer_base, null);
                holder.customerIcon = (ImageView)changedView.findViewById(R.id.customer_icon);
                holder.customerName = (TextView)changedView.findViewById(R.id.customer_name);
                holder.customerContact = (TextView)changedView.findViewById(R.id.customer_name_contact);
                holder.customerAddress = (TextView)changedView.findViewById(R.id.customer_address);
                holder.startLine = (TextView)changedView.findViewById(R.id.startline);
                holder.customerGroup = (TextView)changedView.findViewById(R.id.customer_group);
                holder.customerGroupSelect = (TextView)changedView.findViewById(R.id.customer_group_select);
                holder.startLineSelect = (TextView)changedView.findViewById(R.id.startline_select);
                holder.customerGroupBottom = (TextView)changedView.findViewById(R.id.customer_group_bottom);
        	}else
        	{
        		changedView = LayoutInflater.from(activity.context).inflate(R.layout.detail_record_title, null);
        	}
        	changedView.setTag(holder);
        } else {
        	holder = (CustomerDetailViewHolder) changedView.getTag();
        }
        // Binding runs on every call, fresh or recycled, so each field is overwritten each time.
        if ( type == 0 )
        {
        	holder.orderTime.setText(orderItem.order_time_notes);
	       	// The amount is joined as a double, so 12.5 becomes "￥12.5" and 12 becomes "￥12.0".
	       	holder.orderTotalAmount.setText("￥" + orderItem.total_amount);
    	}
    	else if (type == 1)
    	{
	        // The default icon is set first so a recycled header doesn't show an old image while
	        // the loader fetches the new one.
	        holder.customerIcon.setImageResource(R.drawable.customer_default);
	       	ImageLoader.getInstance(activity.context).DisplayImage(activity.customerItem.image, holder.customerIcon, false);
	       	holder.customerName.setText(activity.customerItem.name);
	       	holder.customerContact.setText(activity.customerItem.contact + " " + activity.customerItem.mobile);
	       	holder.customerAddress.setText(activity.customerItem.address);
	       	// The cast drops the fraction: a delivery_amount_config of 99.9 shows as "99元起送".
	       	holder.startLine.setText((int)activity.customerItem.delivery_amount_config +  "元起送");
	       	holder.customerGroup.setText(activity.customerItem.group_name);
	       	holder.customerGroupBottom.setText("");
	       	// New listeners are attached on each bind. Each one reaches the activity through this
	       	// adapter.
	       	holder.customerGroupSelect.setOnClickListener(new GroupSelectClickListener(this));
	       	holder.startLineSelect.setOnClickListener(new StartLineSelectClickListener(this));
    	}
        return changedView;
    }
    
    @Override
	public final int getViewTypeCount() {
    	return viewTypeCount;
	}
}
