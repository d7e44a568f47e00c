/*
 * Settles the toggle-then-update flow: on errno 0 it sets currentItem.status to 0; otherwise it
 * flips the toggle back to undo the early change and shows errmsg or a network-error toast.
 */
package com.branomex.upifa.supplier.profile;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

final class UpdateNoticeResponseListener extends ResponseListener {
	
	final AnnouncementActivity activity;

	UpdateNoticeResponseListener(AnnouncementActivity activity) {
		this.activity = activity;
	}

	public final void response(ResultBase response) {
		final ModelBase modelBase = (ModelBase) response;
		activity.hideWaiting();
		if (modelBase != null && modelBase.errno == 0)
			activity.currentItem.status = 0;
		else {
			activity.toggleNoticeState();
			if (modelBase != null && modelBase.errmsg != null
					&& !"".equals(modelBase.errmsg))
				CustomToast.showToastMiddle(modelBase.errmsg);
			else
				CustomToast.showToastMiddle(R.string.network_error);
		}
	}
}
