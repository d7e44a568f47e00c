// Stand-in for the Baidu location SDK (not on Maven Central): the request settings LocationClient reads (scanSpan) or keeps.
package com.baidu.location;

public class LocationClientOption {

	public static enum LocationMode {
		Hight_Accuracy
	}

	LocationMode locationMode = LocationMode.Hight_Accuracy;
	String coorType = "gcj02";
	/** Milliseconds between fixes; under 1000 means one fix per start(). */
	int scanSpan = 0;
	boolean isNeedAddress = false;
	int timeOut = 12000;

	public void setLocationMode(LocationMode mode) {
		locationMode = mode;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
		this.isNeedAddress = isNeedAddress;
	}

	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}
}
