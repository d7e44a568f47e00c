/*
 * Negative button handler for the GPS settings alert. It closes the dialog by cancelling it.
 */
package com.branomex.gps;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

	final GPSTracker tracker;
	
	CancelClickListener(GPSTracker tracker){
		this.tracker = tracker;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,int which) {
		dialog.cancel();
	}
}
