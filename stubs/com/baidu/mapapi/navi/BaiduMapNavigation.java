/*
 * Stand-in for the Baidu Map SDK's BaiduMapNavigation: hands a route to the Baidu Maps app
 * (package com.baidu.BaiduMap) and, when it is missing, opens the page to get the app.
 */
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class BaiduMapNavigation {
	private static final String MAP_APP_PACKAGE = "com.baidu.BaiduMap";

	/**
	 * Throws BaiduMapAppNotSupportNaviException when the Baidu Maps app is not installed.
	 */
	public static void openBaiduMapNavi(NaviPara para, Context context)
			throws BaiduMapAppNotSupportNaviException {
		try {
			context.getPackageManager().getPackageInfo(MAP_APP_PACKAGE, 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new BaiduMapAppNotSupportNaviException("Baidu Maps app is not installed");
		}
		String uri = "baidumap://map/direction?origin=" + latlng(para.startPoint, para.startName)
				+ "&destination=" + latlng(para.endPoint, para.endName) + "&mode=driving";
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		intent.setPackage(MAP_APP_PACKAGE);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void GetLatestBaiduMapApp(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MAP_APP_PACKAGE));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private static String latlng(GeoPoint p, String name) {
		String text = "name:" + Uri.encode(name == null ? "" : name);
		if (p == null) {
			return text;
		}
		return "latlng:" + (p.getLatitudeE6() / 1E6) + "," + (p.getLongitudeE6() / 1E6) + "|" + text;
	}
}
