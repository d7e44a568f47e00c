/*
 * Opens an existing delivery item for editing. It starts CustomerDeliveryModifyActivity with
 * request code 0 and passes the clicked item under "DeliveryItem" and the full list under
 * "AllItem". Code 0 tells this flow apart from the add flow's code 1.
 */
package com.branomex.upifa.supplier.customer;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.branomex.upifa.supplier.model.DeliveryItem;

import java.util.ArrayList;

final class DeliveryItemClickListener implements View.OnClickListener
{
	final CustomerDeliveryActivity activity;
	
	private final DeliveryItem item;
	
	DeliveryItemClickListener(CustomerDeliveryActivity activity, DeliveryItem item)
	{
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity.context, CustomerDeliveryModifyActivity.class);
		intent.putExtra("DeliveryItem", item);
		intent.putParcelableArrayListExtra("AllItem", (ArrayList<? extends Parcelable>)activity.deliveryItems);
		activity.startActivityForResult(intent, 0);
	}	
}
