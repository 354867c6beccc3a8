/*
 * Stand-in for the Baidu Map SDK's MapView: a View that can be named in a layout and draws its
 * overlays' items as markers around the map centre (no map tiles). Positions are projected
 * linearly from the centre at the current zoom level (256 * 2^zoom pixels per 360 degrees).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private GeoPoint center = new GeoPoint(0, 0);
	private float zoomLevel = 12.0f;
	private boolean builtInZoomControls;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	/**
	 * The flag is only stored: this stub shows no zoom buttons, unlike the Baidu SDK, which adds
	 * them when it is on.
	 */
	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	public void refresh() {
		invalidate();
	}

	public void onPause() {
	}

	public void onResume() {
		invalidate();
	}

	public void destroy() {
		overlays.clear();
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public float getZoomLevel() {
		return zoomLevel;
	}

	void setMapCenter(GeoPoint point) {
		if (point != null) {
			center = point;
			invalidate();
		}
	}

	void setZoomLevel(float level) {
		zoomLevel = level;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.rgb(0xEE, 0xEB, 0xE3));
		double pixelsPerDegree = 256 * Math.pow(2, zoomLevel) / 360.0;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = 8 * getResources().getDisplayMetrics().density;
		for (Overlay overlay : overlays) {
			if (!(overlay instanceof ItemizedOverlay)) {
				continue;
			}
			ItemizedOverlay<?> itemized = (ItemizedOverlay<?>) overlay;
			for (int i = 0; i < itemized.size(); i++) {
				OverlayItem item = itemized.getItem(i);
				GeoPoint p = item.getPoint();
				float x = cx + (float) ((p.getLongitudeE6() - center.getLongitudeE6()) / 1E6 * pixelsPerDegree);
				float y = cy - (float) ((p.getLatitudeE6() - center.getLatitudeE6()) / 1E6 * pixelsPerDegree);
				Drawable marker = item.getMarker() != null ? item.getMarker() : itemized.getDefaultMarker();
				// A marker with no intrinsic size is drawn as a dot instead, green for an
				// overlay's first item and red for the rest.
				if (marker != null && marker.getIntrinsicWidth() > 0 && marker.getIntrinsicHeight() > 0) {
					int w = marker.getIntrinsicWidth();
					int h = marker.getIntrinsicHeight();
					marker.setBounds((int) x - w / 2, (int) y - h, (int) x + w / 2, (int) y);
					marker.draw(canvas);
				} else {
					paint.setColor(i == 0 ? Color.rgb(0x2E, 0x9E, 0x44) : Color.rgb(0xD9, 0x3B, 0x30));
					canvas.drawCircle(x, y, radius, paint);
				}
			}
		}
	}
}
