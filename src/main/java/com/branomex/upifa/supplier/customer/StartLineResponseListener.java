/*
 * Handles the reply to saving the start line. On success it shows the saved toast, hides the
 * keyboard and hands the value to updateStartLine, leaving the waiting indicator up. On failure it
 * hides the indicator and shows the server message or a fallback.
 */
package com.branomex.upifa.supplier.customer;

import com.android.volley.Response;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.util.SysUtil;

final class StartLineResponseListener implements Response.Listener<ModelBase> {

	private final CustomerConfigActivity activity;
	private final String value;

	StartLineResponseListener(CustomerConfigActivity activity, String value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public void onResponse(ModelBase response) {
		// Only errno 0 counts as success; a null reply takes the failure path.
		if (response != null && response.errno == 0) {
			CustomToast.showToast(R.string.config_save_ok, 2000);
			SysUtil.hideSoftInput(activity.inputEdit);
			activity.updateStartLine(value);
		} else {
			activity.hideWaiting();
			if (response != null && response.errmsg != null) {
				CustomToast.showToast(response.errmsg, 2000);
			} else {
				CustomToast.showToast(R.string.config_save_failed,
						2000);
			}
		}
	}

}
