/*
 * Handles a choice in the area dialog: it closes the dialog, makes the chosen object the
 * activity's current location and shows its name in confirmText.
 */
package com.branomex.upifa.supplier.customer;

import android.view.View;

import com.branomex.upifa.supplier.model.BusinessLocation;
import com.branomex.upifa.supplier.ui.widget.DialogArea.OnItemClickListener;

final class AreaItemClickListener implements OnItemClickListener
{
	final AreaDialogClickListener listener;
	
	AreaItemClickListener(AreaDialogClickListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void onItemClick(int groupPosition, Object object)
	{
		listener.activity.dialog.dismiss();
		listener.activity.location = (BusinessLocation)object;
		listener.activity.confirmText.setText(listener.activity.location.name);
		
		// Sub-locations are redrawn when the list is null or non-empty. An empty list leaves the
		// current views unchanged.
		if (listener.activity.location.sub == null || listener.activity.location.sub.size() > 0)
			CustomerDeliveryModifyActivity.showSubLocations(listener.activity);
	}

	@Override
	public final void onActionClick(View v)
	{
	}
}
