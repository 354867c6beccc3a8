/*
 * Stand-in for the Baidu location SDK's BDLocation: one location fix (time, result type,
 * coordinates, accuracy radius and address).
 */
package com.baidu.location;

public class BDLocation {
	/** Result types as the SDK reports them in getLocType(). */
	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkLocation = 161;

	private String time;
	private int locType;
	private double latitude;
	private double longitude;
	private float radius;
	private String addrStr;

	BDLocation(String time, int locType, double latitude, double longitude, float radius,
			String addrStr) {
		this.time = time;
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.addrStr = addrStr;
	}

	public String getTime() {
		return time;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
