/*
 * Receives location callbacks for the order detail screen. A GPS, network or cached fix stops the
 * service and marks it done even when its coordinates fail the range checks; only coordinates that
 * pass are stored on the activity and the service. Any other fix type is logged, and location
 * keeps running until 30 seconds have passed.
 */
package com.branomex.upifa.supplier.order;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.branomex.upifa.supplier.util.LocationService;
import com.branomex.util.Util;

final class LocationReceiver implements BDLocationListener {
	final OrderDetailActivity activity;
	
	LocationReceiver(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// Milliseconds since the activity's locationTime; for example, 31000 here ends location in
		// the failure branch.
		long consume = System.currentTimeMillis() - this.activity.locationTime;
		Util.LogE("MyLocationListener", "location consume: " + consume);
		switch(location.getLocType()) {
		case BDLocation.TypeGpsLocation://gps
		case BDLocation.TypeNetWorkLocation://网络
		case BDLocation.TypeCacheLocation://缓存
			LocationService.stopLocation();
			LocationService.setDone(true);
			Util.LogE("MyLocationListener", "Location return NO. right");
			if (LocationService.isLongitudeRight(location.getLongitude()) && LocationService.islatitudeRight(location.getLatitude())) {
				this.activity.longitude = location.getLongitude();
				this.activity.latitude = location.getLatitude();
				Util.LogE("MyLocationListener", "Location successfully, longitude:" + this.activity.longitude + ", latitude:"+ this.activity.latitude);
				LocationService.setLocation(location);
			}
			break;
		default:
			// give up after 30 seconds without a usable fix
			Util.LogE("MyLocationListener",  "Location failed: type=" + location.getLocType());
			if (consume > 30000) {
				LocationService.stopLocation();
				LocationService.setDone(true);
			}
			break;
		}
	}
}
