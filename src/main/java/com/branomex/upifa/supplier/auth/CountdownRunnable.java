/*
 * One tick of the resend countdown, shown on AuthCodeActivity's send button. Starting from 120,
 * each run shows the value, decrements it and reposts itself one second later, so the button reads
 * 120 down to 1. The run that finds 0 resets the counter and restores the button.
 */
package com.branomex.upifa.supplier.auth;

import com.branomex.upifa.supplier.R;
import com.branomex.util.DensityUtil;

final class CountdownRunnable implements Runnable {
	final AuthCodeActivity activity;

	CountdownRunnable(final AuthCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.countdown <= 0) {
			activity.countdown = 120;
			// Drops any still-queued post of this runnable so the countdown stops.
			activity.handler.removeCallbacks(this);
			activity.sendCodeButton.setText(R.string.auth_send_code_str);
			activity.sendCodeButton.setEnabled(true);
			activity.sendCodeButton.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.auth_code_button_selector));
			activity.sendCodeButton
					.setTextSize(DensityUtil.dip2px(activity.context, 16)
							/ DensityUtil.getDensity(activity.context));
		} else {
			activity.handler.postDelayed(this, 1000);
			activity.sendCodeButton.setText(String.format(
					activity.getString(R.string.auth_resend_code_str), activity.countdown));
			--activity.countdown;
		}
	}
}
