// Stand-in for the Baidu location SDK (not on Maven Central): one fix, with the SDK's type codes.
package com.baidu.location;

public class BDLocation {

	/** Fix from the GPS provider. */
	public static final int TypeGpsLocation = 61;
	/** No usable basis for a fix (no provider has a position). */
	public static final int TypeCriteriaException = 62;
	/** Fix from the cache. */
	public static final int TypeCacheLocation = 65;
	/** Fix from the network provider. */
	public static final int TypeNetWorkLocation = 161;

	private int locType = TypeCriteriaException;
	private double latitude;
	private double longitude;

	public int getLocType() {
		return locType;
	}

	void setLocType(int locType) {
		this.locType = locType;
	}

	public double getLatitude() {
		return latitude;
	}

	void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
