/*
 * Parses the announcement load reply into a new currentItem and pushes it into the editor: the
 * text, the remaining-character count and the saved-text baseline. A published notice with an id
 * flips the toggle, and a nonempty rule link shows the title bar's right icon. Failures show the
 * server errmsg or a generic network toast.
 */
package com.branomex.upifa.supplier.profile;

import android.view.View;

import com.android.volley.Response.Listener;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

import org.json.JSONException;
import org.json.JSONObject;

final class AnnouncementLoadListener implements Listener<JSONObject> {
	
	final AnnouncementActivity activity;

	AnnouncementLoadListener(AnnouncementActivity activity) {
		this.activity = activity;
	}

	public final void onResponse(JSONObject response) {
		activity.hideWaiting();
		int errno;
		String errmsg;
		JSONObject jsonCampaign;
		try {
			errno = response.getInt("errno");
			// errmsg is read with getString, so a reply without it fails even when errno is 0 and
			// ends in the catch.
			errmsg = response.getString("errmsg");
			if (errno == 0) {
				jsonCampaign = response.getJSONObject("data");

				activity.currentItem = new AnnouncementActivity.AnnouncementItem();
				activity.currentItem.id = jsonCampaign.getString("id");
				activity.currentItem.campaign_details = jsonCampaign
						.getString("campaign_details");
				activity.currentItem.status = jsonCampaign.getInt("status");
				activity.currentItem.rule_href = jsonCampaign
						.getString("rule_href");

				if (!"".equals(activity.currentItem.id)
						&& activity.currentItem.status == 1)
					activity.toggleNoticeState();

				// The remaining count is maxLength minus the text length, and null text counts as
				// 0; for example, if maxLength were 200, a 35-character notice would show 165.
				activity.countText
						.setText(activity.maxLength
								- (activity.currentItem.campaign_details != null ? activity.currentItem.campaign_details
										.length() : 0) + "");
				activity.contentEdit
						.setText(activity.currentItem.campaign_details);
				activity.originalText = activity.currentItem.campaign_details;

				if (!"".equals(activity.currentItem.rule_href))
					activity.getTitleManager().getIvRight().setVisibility(View.VISIBLE);

			} else {
				if (errmsg != null && !"".equals(errmsg))
					CustomToast.showToastMiddle(errmsg);
				else
					CustomToast.showToastMiddle(R.string.network_error);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			CustomToast.showToastMiddle(R.string.network_error);
		}
	}
}
