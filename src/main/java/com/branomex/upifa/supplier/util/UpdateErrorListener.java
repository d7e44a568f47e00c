/*
 * Handles a failed version-check request by toasting the error message, but only when the check
 * was not automatic. Automatic checks fail silently.
 */
package com.branomex.upifa.supplier.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;

final class UpdateErrorListener implements Response.ErrorListener
{

	UpdateErrorListener(UpdateManager updateManager)
	{
		this.manager = updateManager;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		if (!manager.autoCheck)
			CustomToast.showToastMiddle(com.branomex.upifa.supplier.R.string.error,
					2000);
	}

	final UpdateManager manager;
}
