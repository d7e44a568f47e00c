/*
 * A TextWatcher whose three callbacks are all empty, so attaching it has no effect. It keeps a
 * reference to the edit activity but never reads it.
 */
package com.branomex.upifa.supplier.customer;

import android.text.Editable;
import android.text.TextWatcher;

final class NoOpTextWatcher implements TextWatcher
{
	final CustomerDeliveryModifyActivity activity;
	
	NoOpTextWatcher(CustomerDeliveryModifyActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}
	
	@Override
	public final void afterTextChanged(Editable s)
	{
	}
}
