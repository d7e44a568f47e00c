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
	
	/**
	 * The area picker needs the loaded location list; if loading failed, a toast is shown instead.
	 */
	@Override
	public final void onClick(View v)
	{
		if (activity.locationList == null)
		{
			CustomToast.showToast("数据加载失败");
			return;
		}

		// The dialog is created once and reused; the item listener is replaced on each open.
		if (activity.areaDialog == null)
			activity.areaDialog = new DialogArea(activity.context);
		
		activity.areaDialog.show();
		activity.areaDialog.setArea(activity.locationList, null);
		activity.areaDialog.setOnItemClickListener(new AreaItemClickListener(this));
	}
}
