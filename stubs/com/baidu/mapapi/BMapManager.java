/*
 * Stand-in for the Baidu Map SDK's BMapManager: the engine that must be initialised with the
 * app's map key before a MapView is inflated. The stand-in only remembers the key.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private final Context context;
	private String key;

	public BMapManager(Context context) {
		this.context = context;
	}

	/**
	 * The callers always pass null for the general (network/permission) listener.
	 */
	public boolean init(String strKey, Object listener) {
		this.key = strKey;
		return true;
	}

	public String getKey() {
		return key;
	}
}
