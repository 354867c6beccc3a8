/*
 * Stand-in for the Baidu location SDK's LocationClientOption: how a LocationClient locates
 * (MenuFilialeInfoActivity.applyLocationOptions sets every member here).
 */
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;
	String addrType = "";
	String coorType = "gcj02";
	int scanSpan;
	boolean cacheDisabled;
	int poiNumber;
	float poiDistance;
	boolean poiExtraInfo;

	public void setOpenGps(boolean open) {
		openGps = open;
	}

	public void setAddrType(String type) {
		addrType = type;
	}

	public void setCoorType(String type) {
		coorType = type;
	}

	/**
	 * Only stored: this stub never repeats fixes at this interval, as the Baidu SDK does.
	 */
	public void setScanSpan(int millis) {
		scanSpan = millis;
	}

	public void disableCache(boolean disable) {
		cacheDisabled = disable;
	}

	public void setPoiNumber(int number) {
		poiNumber = number;
	}

	public void setPoiDistance(float distance) {
		poiDistance = distance;
	}

	public void setPoiExtraInfo(boolean extraInfo) {
		poiExtraInfo = extraInfo;
	}
}
