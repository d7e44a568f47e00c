/*
 * Handles the add-notice reply once the waiting indicator is gone. Success needs errno 0 and a
 * nonempty id in extra; any other reply shows the server errmsg or a generic network error. The
 * posted text is captured when the listener is built, so edits made afterwards do not change what
 * is recorded as saved.
 */
package com.branomex.upifa.supplier.profile;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.volley.extend.ResponseListener;
import com.branomex.volley.extend.ResultBase;

/**
 * On success, replaces currentItem with the new notice, whose status is 1, records content as
 * the saved text and shows the page as published.
 */
final class AddNoticeResponseListener extends ResponseListener {
	
	final AnnouncementActivity activity;
	private final String content;

	AddNoticeResponseListener(AnnouncementActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	public final void response(ResultBase response) {
		final ModelBase modelBase = (ModelBase) response;
		activity.hideWaiting();
		if (modelBase != null && modelBase.errno == 0) {
			if (modelBase.extra != null && modelBase.extra.get("id") != null
					&& !"".equals(modelBase.extra.get("id").toString())) {
				CustomToast.showToastMiddle("添加公告成功");
				activity.originalText = content;

				AnnouncementActivity.AnnouncementItem item = new AnnouncementActivity.AnnouncementItem();
				item.campaign_details = content;
				item.status = 1;
				// rule_href is carried over from the previous currentItem, so currentItem must be
				// non-null when this reply arrives.
				item.rule_href = activity.currentItem.rule_href;
				item.id = modelBase.extra.get("id").toString();
				activity.currentItem = item;
				activity.updatePageTip();
			} else
				CustomToast.showToastMiddle(R.string.network_error);
		} else if (modelBase != null && modelBase.errmsg != null
				&& !"".equals(modelBase.errmsg))
			CustomToast.showToastMiddle(modelBase.errmsg);
		else
			CustomToast.showToastMiddle(R.string.network_error);
	}
}
