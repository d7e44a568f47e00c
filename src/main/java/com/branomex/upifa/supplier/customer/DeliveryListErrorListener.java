/*
 * When the delivery-list request fails, it hides the waiting indicator and shows the error view of
 * CustomerDeliveryActivity, leaving its delivery items as they were.
 */
package com.branomex.upifa.supplier.customer;

import com.android.volley.VolleyError;
import com.branomex.volley.extend.ResponseError;

final class DeliveryListErrorListener extends ResponseError
{
	final CustomerDeliveryActivity activity;
	
	DeliveryListErrorListener(CustomerDeliveryActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onError(VolleyError error)
	{
		activity.hideWaiting();
		activity.showErrorView();
	}
}
