/*
 * Wraps LocationManager for a caller that is both the Context and the OnLocationListener. The
 * constructor casts the listener and queries providers at once. getLocation registers this object
 * for network and/or GPS updates and records whether either provider is on. It seeds the location
 * from last-known fixes, preferring GPS over network. Later fixes arrive through onLocationChanged
 * and replace the stored location. Getters read the latest fix, else cached coordinates starting
 * at 0. stopUsingGPS unregisters.
 */
package com.branomex.gps;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.branomex.util.Util;

public final class GPSTracker implements LocationListener {

	public boolean isGPSEnabled = false;

	boolean isNetworkEnabled = false;

	boolean locationEnabled = false;

	final Context context;

	/**
	 * This is null until a last-known or live fix arrives.
	 */
	Location location;
	/**
	 * The cached value stays 0.0 while no fix has ever been seen.
	 */
	double latitude;
	double longitude;

	protected LocationManager locationManager;

	public OnLocationListener mLocationListener;

	public GPSTracker(OnLocationListener listener) {
		// A listener that is not also a Context throws ClassCastException here.
		this.context = (Context) listener;
		this.mLocationListener = listener;
		getLocation();
	}

	public final boolean canGetLocation() {
		return this.locationEnabled;
	}

	public final double getLatitude() {
		if (location != null) {
			latitude = location.getLatitude();
		}
		return latitude;

	}

	public final Location getLocation() {
		try {
			locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);

			isGPSEnabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);

			Log.v("isGPSEnabled", "=" + isGPSEnabled);

			isNetworkEnabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			Log.v("isNetworkEnabled", "=" + isNetworkEnabled);

			if (isGPSEnabled || isNetworkEnabled) {
				locationEnabled = true;
				// Network is queried first, so its last-known fix can stand in when GPS has none.
				if (isNetworkEnabled) {
					location = null;

					// With minTime 1 ms and minDistance 1 m, updates arrive almost continuously.
					locationManager.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER, 1, 1, this);

					Log.d("Network", "Network");
					if (locationManager != null) {
						location = locationManager
								.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						if (location != null) {
							latitude = location.getLatitude();
							longitude = location.getLongitude();
						}
					}
				}
				if (isGPSEnabled) {
					// For network fix A and no GPS last-known fix, location ends as A, and the
					// cached coordinates still hold A's values.
					Location networkLocation = location;
					location = null;
					if (location == null) {
						locationManager.requestLocationUpdates(
								LocationManager.GPS_PROVIDER, 1, 1, this);

						Log.d("GPS Enabled", "GPS Enabled");
						if (locationManager != null) {
							location = locationManager
									.getLastKnownLocation(LocationManager.GPS_PROVIDER);
							if (location != null) {
								latitude = location.getLatitude();
								longitude = location.getLongitude();
							} else {
								location = networkLocation;
							}
						}
					}
				}

			} else {
				// Neither GPS nor network is enabled: fall back to the best available provider
				String locationProvider = locationManager.getBestProvider(new Criteria(), true);
				
				// locationEnabled stays false on this branch, so canGetLocation reports false even
				// while updates are requested.
				locationManager.requestLocationUpdates(locationProvider, 1, 1,
						this);
				
			}

		} catch (Exception e) {
			// Failures such as a missing-permission SecurityException are printed, and whatever
			// location was set before the failure is returned.
			e.printStackTrace();
		}

		return location;
	}

	public final double getLongitude() {
		if (location != null) {
			longitude = location.getLongitude();
		}

		return longitude;
	}

	@Override
	public final void onLocationChanged(Location location) {
		if (location != null) {
			this.location = location;
			if(mLocationListener != null)
				this.mLocationListener.onChanged(location);
			Util.LogE("location", "location: Altitude:"
					+ location.getAltitude() + ", Longitude:"
					+ location.getLongitude());
		}

	}

	@Override
	public final void onProviderDisabled(String provider) {
		Util.LogE("location", "location: " + provider + " disabled");
		// Disable, enable and status change all call onError with only the provider name, so the
		// listener cannot tell which event occurred.
		if (mLocationListener != null) {
			mLocationListener.onError(provider);
		}
	}

	@Override
	public final void onProviderEnabled(String provider) {
		Util.LogE("location", "location: " + provider + " enabled");
		if (mLocationListener != null) {
			mLocationListener.onError(provider);
		}
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle bundle) {
		Util.LogE("location", "location: " + provider + " status changed to "
				+ status);
		if (mLocationListener != null) {
			mLocationListener.onError(provider);
		}
	}

	public final void setOnLocationListener(OnLocationListener mLocationListener) {
		this.mLocationListener = mLocationListener;
	}

	/**
	 * Settings opens location source settings through this tracker's context, and Cancel simply
	 * closes the dialog.
	 */
	public final void showSettingsAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle("GPS is settings");

		builder.setMessage("GPS is not enabled. Do you want to go to settings menu?");

		builder.setPositiveButton("Settings",
				new OpenSettingsClickListener(this));

		builder.setNegativeButton("Cancel", new CancelClickListener(this));

		builder.show();
	}

	public final void stopUsingGPS() {
		if (locationManager != null) {
			// Both provider registrations used this same listener, so a single call removes them
			// all.
			locationManager.removeUpdates(GPSTracker.this);
		}
	}

	public interface OnLocationListener {

		void onChanged(Location location);
		
		void onError(String provider);

	}
}
