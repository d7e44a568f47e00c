/*
 * Handles a failed save request. It hides the waiting view, clears the saving flag so
 * SaveDeliveryClickListener will send again on the next tap, and shows the generic request-error
 * toast.
 */
package com.branomex.upifa.supplier.customer;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class UpdateDeliveryErrorListener implements Response.ErrorListener
{
	final SaveDeliveryClickListener saveListener;
	
	UpdateDeliveryErrorListener(SaveDeliveryClickListener saveListener)
	{
		this.saveListener = saveListener;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error)
	{
		saveListener.activity.hideWaiting();
		saveListener.activity.saving = false;
		CustomToast.showToast(R.string.request_error);
	}
}
