/*
 * Stand-in for the Baidu Map SDK's MapController: moves and zooms the MapView it belongs to.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.setMapCenter(point);
	}

	public void animateTo(GeoPoint point) {
		mapView.setMapCenter(point);
	}

	public void setZoom(float level) {
		mapView.setZoomLevel(level);
	}
}
