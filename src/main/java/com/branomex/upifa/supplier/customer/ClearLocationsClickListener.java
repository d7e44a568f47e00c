/*
 * Removes all locations from the item being edited and from the matching allItems entry, then
 * redraws the selected and available location views.
 */
package com.branomex.upifa.supplier.customer;

import android.view.View;

import com.branomex.upifa.supplier.model.DeliveryItem;

final class ClearLocationsClickListener implements View.OnClickListener
{
	final CustomerDeliveryModifyActivity activity;
	
	ClearLocationsClickListener(CustomerDeliveryModifyActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		activity.deliveryItem.locations.clear();
		CustomerDeliveryModifyActivity.showLoadingView(activity);

		for (DeliveryItem item: activity.allItems)
		{
			if (activity.deliveryItem.amount == item.amount)
			{
				item.locations.clear();
				// Only the first entry with this amount is cleared, whereas
				// AddLocationsClickListener adds to every entry with that amount.
				break;
			}
		}
		
		activity.showLocations();
		CustomerDeliveryModifyActivity.showSubLocations(activity);
	}
}
