/*
 * Receives the business-location list for the edit screen and hides the waiting view first. A null
 * result, a non-zero errno or an empty list shows the error view. With at least one entry it
 * reveals the add controls, selects the first entry as the current location, keeps the list for
 * the area dialog and draws its sub-locations.
 */
package com.branomex.upifa.supplier.customer;

import android.view.View;

import com.branomex.upifa.supplier.model.BusinessLocationModel;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

final class BusinessLocationResponseListener extends ResponseListener
{
	final CustomerDeliveryModifyActivity activity;
	
	BusinessLocationResponseListener(CustomerDeliveryModifyActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void response(ResultBase result)
	{
		// A null result passes this cast and is caught by the check below.
		BusinessLocationModel locationModel = (BusinessLocationModel)result;
		activity.hideWaiting();

		if (locationModel == null || locationModel.errno != 0)
			activity.showErrorView();
		else if (locationModel.deliveryItems != null && locationModel.deliveryItems.size() > 0)
		{
			activity.addButton.setVisibility(View.VISIBLE);
			activity.addAllText.setVisibility(View.VISIBLE);
			
			activity.location = locationModel.deliveryItems.get(0);
			activity.locations = locationModel.deliveryItems;
			activity.confirmText.setText(activity.location.name);
			CustomerDeliveryModifyActivity.showSubLocations(activity);
		}
		else
			activity.showErrorView();	
	}
}
