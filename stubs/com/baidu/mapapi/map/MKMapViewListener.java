/*
 * Stand-in for the Baidu Map SDK's MKMapViewListener: map event callbacks, as implemented by
 * BaiduMapViewListener.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public interface MKMapViewListener {
	void onClickMapPoi(MapPoi poi);

	void onGetCurrentMap(Bitmap bitmap);

	void onMapAnimationFinish();

	void onMapLoadFinish();

	void onMapMoveFinish();
}
