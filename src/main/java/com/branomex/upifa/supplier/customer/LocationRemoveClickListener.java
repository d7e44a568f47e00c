/*
 * Removes one location from the delivery item being edited and from every allItems entry whose
 * amount matches. When the current item is left with none, the loading view is shown. The location
 * lists are then redrawn.
 */
package com.branomex.upifa.supplier.customer;

import android.view.View;

import com.branomex.upifa.supplier.model.BusinessLocation;
import com.branomex.upifa.supplier.model.DeliveryItem;

final class LocationRemoveClickListener implements View.OnClickListener {
    final CustomerDeliveryModifyActivity activity;

    private final BusinessLocation location;

    LocationRemoveClickListener(CustomerDeliveryModifyActivity activity, BusinessLocation location) {
        this.activity = activity;
        this.location = location;
    }

	@Override
	public final void onClick(View view) {
		// This removal uses the list's equals. Removal from allItems below matches by id instead.
		activity.deliveryItem.locations.remove(location);
		if (activity.deliveryItem.locations.size() <= 0)
			CustomerDeliveryModifyActivity.showLoadingView(activity);
		// The outer loop has no break, so every entry with a matching amount loses the location.
		for (DeliveryItem deliveryItem : activity.allItems)
		{
			if (activity.deliveryItem.amount == deliveryItem.amount)
			{
				for (BusinessLocation businessLocation : deliveryItem.locations)
				{
					if (location.id.equals(businessLocation.id))
					{
						// The break right after the removal stops iteration over the changed list,
						// so no ConcurrentModificationException is thrown. Only the first matching
						// id is removed per entry.
						deliveryItem.locations.remove(businessLocation);
						break;
					}
				}
			}
		}
		activity.showLocations();
		CustomerDeliveryModifyActivity.showSubLocations(activity);
	}
}
