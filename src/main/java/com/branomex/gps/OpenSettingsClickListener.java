/*
 * Positive button handler for the GPS settings alert. It opens the system location source settings
 * screen, started from the tracker's stored context.
 */
package com.branomex.gps;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
	
	final GPSTracker tracker;
	
	OpenSettingsClickListener(GPSTracker tracker){
		this.tracker = tracker;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,int which) {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		tracker.context.startActivity(intent);
	}
}
