/*
 * Adds one business location to the delivery item being edited. A tap marks the row as selected
 * and unhooks its label, so the same row can't be added twice. The location is added to the
 * current item and to the first entry in allItems with the same amount, and then the location list
 * is redrawn.
 */
package com.branomex.upifa.supplier.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.BusinessLocation;
import com.branomex.upifa.supplier.model.DeliveryItem;

final class LocationAddClickListener implements View.OnClickListener {
	final CustomerDeliveryModifyActivity activity;

	private final BusinessLocation location;

	private final ImageView icon;

	private final TextView label;

	LocationAddClickListener(CustomerDeliveryModifyActivity activity, ImageView icon, TextView label, BusinessLocation location) {
		this.activity = activity;
		this.icon = icon;
		this.label = label;
		this.location = location;
	}

	@Override
	public final void onClick(View view) {
		// The locations layout is made visible before the lists are changed.
		CustomerDeliveryModifyActivity.showLocationsLayout(activity);
		icon.setImageResource(R.drawable.icon_selected);
		icon.setVisibility(View.VISIBLE);
		// Removing the label's listener stops a second tap from adding the location again.
		label.setOnClickListener(null);
		location.canAdd = false;
		// The delivery item must exist before a location is added to it.
		CustomerDeliveryModifyActivity.ensureDeliveryItem(activity);
		activity.deliveryItem.locations.add(location);
		// Only the first matching entry gets the location. With two entries at amount 50, the
		// second is left unchanged.
		for (DeliveryItem deliveryItem : activity.allItems)
		{
			if (activity.deliveryItem.amount == deliveryItem.amount)
			{
				deliveryItem.locations.add(location);
				break;
			}
		}
		activity.showLocations();
	}
}
