/*
 * Hides the soft keyboard of the amount input when the attached view is clicked and changes no
 * other state.
 */
package com.branomex.upifa.supplier.customer;

import android.view.View;

import com.branomex.util.SysUtil;

final class HideSoftInputClickListener implements View.OnClickListener
{
	final CustomerDeliveryModifyActivity activity;
	
	HideSoftInputClickListener(CustomerDeliveryModifyActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		SysUtil.hideSoftInput(activity.amountInput);
	}
}
