/*
 * Stand-in for the Baidu Map SDK's ItemizedOverlay: a list of OverlayItems drawn on a MapView,
 * with a default marker for items that have none of their own.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final Drawable defaultMarker;
	private final MapView mapView;
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		this.defaultMarker = defaultMarker;
		this.mapView = mapView;
	}

	public void addItem(Item item) {
		items.add(item);
		if (mapView != null) {
			mapView.invalidate();
		}
	}

	public int size() {
		return items.size();
	}

	public Item getItem(int i) {
		return items.get(i);
	}

	public Drawable getDefaultMarker() {
		return defaultMarker;
	}
}
