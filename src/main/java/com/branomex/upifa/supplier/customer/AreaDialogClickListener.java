/*
 * Opens the area picker. If no locations have been loaded, it shows a load-failure toast and
 * stops. Otherwise it creates one DialogArea on the activity the first time, reuses it on later
 * clicks, fills it with the locations and routes selections to AreaItemClickListener.
 */
package com.branomex.upifa.supplier.customer;

import android.view.View;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.ui.widget.DialogArea;

final class AreaDialogClickListener implements View.OnClickListener
{
	final CustomerDeliveryModifyActivity activity;
	
	AreaDialogClickListener(CustomerDeliveryModifyActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (activity.locations == null)
		{
			CustomToast.showToast("数据加载失败");
			return;
		}

		if (activity.dialog == null)
			activity.dialog = new DialogArea(activity.context);
		
		activity.dialog.show();
		activity.dialog.setArea(activity.locations, null);
		activity.dialog.setOnItemClickListener(new AreaItemClickListener(this));
	}
}
