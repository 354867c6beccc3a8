/*
 * Stand-in for the Baidu Map SDK's Overlay: the base of everything MapView.getOverlays() holds.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
