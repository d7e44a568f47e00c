/*
 * Validates and submits the edited delivery item. The amount must be non-empty, the item needs at
 * least one location, and a changed amount must not equal another item's amount. It then joins the
 * location ids, sets the saving flag, shows the waiting view and sends the update; both result
 * listeners clear the flag.
 */
package com.branomex.upifa.supplier.customer;

import android.view.View;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.model.BusinessLocation;
import com.branomex.upifa.supplier.model.DeliveryItem;
import com.branomex.util.Util;

import java.util.HashMap;

final class SaveDeliveryClickListener implements View.OnClickListener
{
	final CustomerDeliveryModifyActivity activity;
	
	SaveDeliveryClickListener(CustomerDeliveryModifyActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		String amount = activity.amountInput.getText().toString().trim();
		if ("".equals(amount))
		{
			CustomToast.showToast("起送金额不能为空");
			return;
		}
		
		CustomerDeliveryModifyActivity.ensureDeliveryItem(activity);
		if (activity.deliveryItem.locations.size() <= 0)
		{
			CustomToast.showToast("请至少选择一个配送区域");
			return;
		}
		
		final int value = Integer.parseInt(amount);
		// A changed amount must not match the amount of another delivery item
		for (DeliveryItem item: activity.allItems)
		{
			// For example, keeping an amount of 50 passes even though an item with 50 exists, but
			// changing it to 30 fails if another item already has 30.
			if (value != activity.deliveryItem.amount && value == item.amount)
			{
				CustomToast.showToast("不能和已有起送价格重复");
				return;
			}
		}
		
		String areas = "";
		if (activity.deliveryItem.locations != null && activity.deliveryItem.locations.size() > 0)
		{
			String allId = "";
			for (BusinessLocation location: activity.deliveryItem.locations)
				allId += location.id + ",";
			
			// The loop leaves a trailing comma for substring to drop: ids 3 and 7 give "3,7," and
			// then "3,7".
			areas = allId.substring(0, allId.length() - 1);
		}
		
		// This check comes after validation, so repeated taps while a request is pending still
		// show validation toasts but send no second request.
		if (activity.saving)
			return;
		
		activity.saving = true;
		activity.showWaiting();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("areas", areas);
		// With a stored amount of -1, only delivery_amount is sent, holding the entered value. Any
		// other amount sends the stored value as delivery_amount and the entered value as
		// new_delivery_amount.
		if (activity.deliveryItem.amount != -1)
		{
			params.put("delivery_amount", String.valueOf(activity.deliveryItem.amount));
			params.put("new_delivery_amount", String.valueOf(value));
		}
		else
			params.put("delivery_amount", String.valueOf(value));
		
		CustomerHelper.updateDelivery(params, new UpdateDeliveryResponseListener(this), new UpdateDeliveryErrorListener(this));
		Util.LogE("Area", "Area:" + areas + ", New Amount:" + value + ", Amount:" + activity.deliveryItem.amount);
	}
}
