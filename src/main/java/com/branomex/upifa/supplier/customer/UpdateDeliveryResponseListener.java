/*
 * Handles the save response and first hides the waiting view and clears the saving flag, so a
 * rejected save can be retried. A null result or a non-zero errno shows the request-error toast.
 * Success shows a confirmation toast, returns RESULT_OK to the caller and finishes the edit
 * screen.
 */
package com.branomex.upifa.supplier.customer;

import android.app.Activity;

import com.android.volley.Response;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.ModelBase;

final class UpdateDeliveryResponseListener implements Response.Listener<ModelBase>
{
	final SaveDeliveryClickListener saveListener;
	
	UpdateDeliveryResponseListener(SaveDeliveryClickListener saveListener)
	{
		this.saveListener = saveListener;
	}
	
	@Override
	public final void onResponse(ModelBase result)
	{
		saveListener.activity.hideWaiting();
		saveListener.activity.saving = false;
		if (result == null || result.errno != 0)
			CustomToast.showToast(R.string.request_error);
		else
		{
			CustomToast.showToast("提交成功");
			saveListener.activity.setResult(Activity.RESULT_OK);
			saveListener.activity.finish();
		}
	}	
}
