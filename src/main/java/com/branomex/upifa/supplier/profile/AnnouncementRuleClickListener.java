/*
 * Opens the notice rules page in WebViewActivity, passing currentItem.rule_href as the url extra.
 */
package com.branomex.upifa.supplier.profile;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branomex.upifa.supplier.WebViewActivity;

final class AnnouncementRuleClickListener implements OnClickListener {
	
	final AnnouncementActivity activity;

	AnnouncementRuleClickListener(AnnouncementActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {
		// Nothing opens before the announcement has loaded, or when the server sent an empty rule
		// link.
		if (activity.currentItem == null
				|| "".equals(activity.currentItem.rule_href))
			return;
		Intent intent = new Intent(activity.context, WebViewActivity.class);
		intent.putExtra("url", activity.currentItem.rule_href);
		activity.startActivity(intent);
	}
}
