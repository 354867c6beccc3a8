/*
 * Stand-in for the Baidu Map SDK's BaiduMapAppNotSupportNaviException: thrown when the Baidu Maps
 * app is missing or too old to navigate; BaiduMapViewActivity catches it and offers the install.
 */
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {
	private static final long serialVersionUID = 1L;

	public BaiduMapAppNotSupportNaviException(String message) {
		super(message);
	}
}
