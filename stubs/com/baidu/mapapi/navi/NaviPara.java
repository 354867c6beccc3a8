/*
 * Stand-in for the Baidu Map SDK's NaviPara: start and end of a route handed to the Baidu Maps
 * app (BaiduMapViewActivity fills all four fields).
 */
package com.baidu.mapapi.navi;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class NaviPara {
	public GeoPoint startPoint;
	public String startName;
	public GeoPoint endPoint;
	public String endName;
}
