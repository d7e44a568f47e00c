/*
 * Wraps a Baidu LocationClient in a lazily created singleton and exposes it through static
 * methods. The constructor asks for high-accuracy bd09ll fixes every 5 seconds, with a 20-second
 * timeout and address lookup. The default LocationListener marks the run done and stores the fix
 * only when it comes from GPS or network and its coordinates are in range. It then stops the
 * client, so one start stores at most one result. Callers poll isDone and getLocation; destroy
 * stops the client and drops the instance.
 */
package com.branomex.upifa.supplier.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.branomex.util.Util;

public class LocationService {

	private int timeoutMs = 20 * 1000;
	private int scanSpanMs = 5 * 1000;
	private LocationMode locationMode = LocationMode.Hight_Accuracy;
	private String coorType = "bd09ll";
	public BDLocation mLocation;
	public boolean isLocationDone = false;
	private boolean needAddress = true;
	private BDLocationListener listener;
	public LocationClient mLocationClient;
	public boolean isLocationEnabled = false;
	public static LocationService locationService;
	public final String COOR_TYPE_GCJ02 = "gcj02";
	public final String COOR_TYPE_BD09LL = "bd09ll";
	public final String COOR_TYPE_BD09 = "bd09";

	public static class LocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Marked done before any check, so isDone becomes true even when the fix is then
			// rejected.
			setDone(true);
			int errorCode = location.getLocType();
			// Every loc type other than GPS or network is logged as a failure and nothing is
			// stored, so getLocation keeps returning the previous value.
			if (errorCode != BDLocation.TypeGpsLocation && errorCode != BDLocation.TypeNetWorkLocation) {
				Util.LogE("MyLocationListener", "Location failed");
			} else if (isLongitudeRight(location.getLongitude()) && islatitudeRight(location.getLatitude())) {
				Util.LogE("MyLocationListener", "Location successfully");
				setLocation(location);
			} else {
				Util.LogE("MyLocationListener", "Location num is wrong");
			}
			// Stopping here ends the periodic scan after the first callback.
			stopLocation();
		}
	}

	private LocationService() {
		this(null);
	}

	private LocationService(BDLocationListener listener) {
		this.listener = listener;
		// Read once at construction; later changes to the system setting don't update this field.
		isLocationEnabled = isLocationEnabled();
		mLocationClient = new LocationClient(AppContext.getContext());
		// With no listener given, the default LocationListener is registered, which writes its
		// result back into the singleton.
		if (listener == null) {
			listener = new LocationListener();
		}
		mLocationClient.registerLocationListener(listener);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(locationMode);
		option.setCoorType(coorType);
		option.setScanSpan(scanSpanMs);
		option.setIsNeedAddress(needAddress);
		option.setTimeOut(timeoutMs);
		mLocationClient.setLocOption(option);
	}

	/**
	 * Creates the single instance on first use with the given listener. Afterwards a non-null
	 * listener replaces the current one and null keeps it.
	 */
	private static LocationService getInstance(BDLocationListener l) {
		if (locationService == null) {
			locationService = new LocationService(l);
		} else {
			if (l != null) {
				locationService.setListener(l);
			}
		}
		return locationService;
	}

	public void setListener(BDLocationListener listener) {
		mLocationClient.unRegisterLocationListener(this.listener);
		this.listener = listener;
		mLocationClient.registerLocationListener(this.listener);
	}

	public static void setLocationListener(BDLocationListener l) {
		getInstance(null).setListener(l);
	}

	public boolean isLocationDone() {
		return isLocationDone;
	}

	public void setLocationDone(boolean isDone) {
		isLocationDone = isDone;
	}

	public static boolean isDone() {
		return getInstance(null).isLocationDone();
	}

	public static void setDone(boolean isDone) {
		getInstance(null).setLocationDone(isDone);
	}

	public void setLoc(BDLocation loc) {
		this.mLocation = loc;
	}

	public BDLocation getLoc() {
		return mLocation;
	}

	public static void startLocation() {
		getInstance(null).start();
	}

	public static void startLocation(BDLocationListener l) {
		getInstance(l).start();
	}

	public static void stopLocation() {
		getInstance(null).stop();
	}

	public static BDLocation getLocation() {
		return getInstance(null).getLoc();
	}

	public static void setLocation(BDLocation loc) {
		getInstance(null).setLoc(loc);
	}

	public void start() {
		mLocationClient.start();
	}

	public void stop() {
		mLocationClient.stop();
	}

	/**
	 * Clearing the field means the next static call builds a new instance and a new
	 * LocationClient.
	 */
	public static void destroy() {
		if (locationService != null) {
			locationService.stop();
			locationService = null;
		}
	}

	@SuppressLint("InlinedApi")
	public static boolean isLocationEnabled() {
		Context context = AppContext.getContext();
		int locationMode = 0;
		// From KitKat the LOCATION_MODE setting decides. If it can't be read, locationMode stays
		// 0, which is LOCATION_MODE_OFF, so the result is false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
			} catch (SettingNotFoundException e) {
				e.printStackTrace();
			}
			return locationMode != Settings.Secure.LOCATION_MODE_OFF;
		} else {
			// Before KitKat, any non-empty list of allowed providers counts as enabled; null or
			// empty gives false.
			String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
			return !TextUtils.isEmpty(locationProviders);
		}
	}

	/**
	 * Inclusive check: -180 and 180 pass, 180.5 fails, and NaN fails because Math.abs(NaN) <= 180
	 * is false.
	 */
	public static boolean isLongitudeRight(double longitude) {
		if (Math.abs(longitude) <= 180) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The same inclusive check for latitude, from -90 to 90.
	 */
	public static boolean islatitudeRight(double latitude) {
		if (Math.abs(latitude) <= 90) {
			return true;
		} else {
			return false;
		}
	}
}
