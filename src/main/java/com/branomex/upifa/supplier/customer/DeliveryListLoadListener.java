/*
 * Applies a loaded delivery list to CustomerDeliveryActivity after clearing the waiting and error
 * views. A null result, a non-zero errno or a missing list brings the error view back.
 */
package com.branomex.upifa.supplier.customer;

import com.android.volley.Response;
import com.branomex.upifa.supplier.model.DeliveryModel;

final class DeliveryListLoadListener implements Response.Listener<DeliveryModel>
{
	final CustomerDeliveryActivity activity;
	
	DeliveryListLoadListener(CustomerDeliveryActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(DeliveryModel result)
	{
		activity.hideWaiting();
		activity.hideErrorView();
		if (result == null || result.errno != 0)
			activity.showErrorView();
		else if (result.deliveryItems != null)
		{
			if (result.deliveryItems.size() > 0)
			{
				// A non-empty list replaces the activity's list reference before the views are
				// built from it.
				activity.deliveryItems = result.deliveryItems;
				activity.addViews(result.deliveryItems);
			}
			else
			{
				// An empty response clears the existing list in place instead of replacing it.
				activity.deliveryItems.clear();
				activity.showEmptyView();
			}
		}
		else
			activity.showErrorView();
	}
}
