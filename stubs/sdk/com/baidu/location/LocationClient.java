// Stand-in for the Baidu location SDK (not on Maven Central): start() hands each listener a fix built from Android's LocationManager last known position (gps, then network).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixes reach the listeners on the main thread, after start() returns; with a scan span of 1000 ms
 * or more they repeat at that span until stop(). Coordinates are passed on as Android reports
 * them. With no position known, the fix's type is TypeCriteriaException.
 */
public class LocationClient {

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started = false;

	private final Runnable locate = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = lastKnownLocation();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started) {
				if (option.scanSpan >= 1000) {
					handler.postDelayed(this, option.scanSpan);
				} else {
					started = false;
				}
			}
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		handler.removeCallbacks(locate);
		started = true;
		handler.post(locate);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(locate);
	}

	BDLocation lastKnownLocation() {
		BDLocation result = new BDLocation();
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null) {
			return result;
		}
		Location location = lastKnown(manager, LocationManager.GPS_PROVIDER);
		int type = BDLocation.TypeGpsLocation;
		if (location == null) {
			location = lastKnown(manager, LocationManager.NETWORK_PROVIDER);
			type = BDLocation.TypeNetWorkLocation;
		}
		if (location != null) {
			result.setLocType(type);
			result.setLatitude(location.getLatitude());
			result.setLongitude(location.getLongitude());
		}
		return result;
	}

	private static Location lastKnown(LocationManager manager, String provider) {
		try {
			return manager.getLastKnownLocation(provider);
		} catch (SecurityException e) {
			return null;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
