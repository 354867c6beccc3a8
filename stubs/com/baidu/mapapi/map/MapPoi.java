/*
 * Stand-in for the Baidu Map SDK's MapPoi: a point of interest tapped on the map, with its label
 * and position (BaiduMapViewListener.onClickMapPoi reads both fields).
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapPoi {
	public String strText;
	public GeoPoint geoPt;
}
