/*
 * Opens the delivery edit screen for a new item. On click it starts CustomerDeliveryModifyActivity
 * for a result with request code 1 and passes the activity's whole delivery item list under
 * "AllItem" with no "DeliveryItem" extra.
 */
package com.branomex.upifa.supplier.customer;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

final class AddDeliveryClickListener implements View.OnClickListener
{
	final CustomerDeliveryActivity activity;
	
	AddDeliveryClickListener(CustomerDeliveryActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity.context, CustomerDeliveryModifyActivity.class);
		intent.putParcelableArrayListExtra("AllItem", (ArrayList<? extends Parcelable>)activity.deliveryItems);
		activity.startActivityForResult(intent, 1);
	}
}
