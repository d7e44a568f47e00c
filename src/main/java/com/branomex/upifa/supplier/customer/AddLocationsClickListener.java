/*
 * Adds every addable sub-location of the current area to the item being edited. Each location's
 * canAdd flag is cleared so it cannot be added twice, and each addition is copied into the
 * allItems entries that share the edited item's amount. If anything was added the location views
 * are redrawn; otherwise a toast says the area has nothing left to add.
 */
package com.branomex.upifa.supplier.customer;

import android.view.View;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.model.BusinessLocation;
import com.branomex.upifa.supplier.model.DeliveryItem;

final class AddLocationsClickListener implements View.OnClickListener
{
	final CustomerDeliveryModifyActivity activity;
	
	AddLocationsClickListener(CustomerDeliveryModifyActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		CustomerDeliveryModifyActivity.ensureDeliveryItem(activity);
		int count = 0;
		if (activity.location.sub != null)
		for (BusinessLocation location: activity.location.sub)
		{
			if (location.canAdd)
			{
				location.canAdd = false;
				activity.deliveryItem.locations.add(location);
				count++;
				
				// Entries are matched by amount rather than by identity, and this loop does not
				// stop at the first match, unlike the one in ClearLocationsClickListener.
				for (DeliveryItem item: activity.allItems)
				{
					if (activity.deliveryItem.amount == item.amount)
						item.locations.add(location);
				}
			}
		}
		
		if (count > 0)
		{
			CustomerDeliveryModifyActivity.showLocationsLayout(activity);
			activity.showLocations();
			CustomerDeliveryModifyActivity.showSubLocations(activity);
		}
		else
			CustomToast.showToast("该区域内无商圈可被添加");
	}
}
