/*
 * Stand-in for the Baidu location SDK's LocationClient. The device position comes from system
 * properties (location.lat, location.lng, and the address location.addr, else location.city;
 * defaults: Tianjin city centre), not from GPS. After start(), one fix is delivered to every
 * registered listener on the main thread; start() and requestLocation() called together give
 * that one fix, and each later requestLocation() gives another, until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private String ak;
	private boolean started;
	private boolean pending;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			pending = false;
			if (!started) {
				return;
			}
			BDLocation location = currentLocation();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void setAK(String ak) {
		this.ak = ak;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void start() {
		started = true;
		schedule();
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(deliver);
		pending = false;
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * Returns 0 when a fix will be delivered, 6 when the client is not started.
	 */
	public int requestLocation() {
		if (!started) {
			return 6;
		}
		schedule();
		return 0;
	}

	private void schedule() {
		if (!pending) {
			pending = true;
			handler.post(deliver);
		}
	}

	private BDLocation currentLocation() {
		double lat = Double.parseDouble(System.getProperty("location.lat", "39.0842"));
		double lng = Double.parseDouble(System.getProperty("location.lng", "117.2010"));
		String city = System.getProperty("location.city", "天津市");
		String addr = System.getProperty("location.addr", city);
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
		int type = option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
		return new BDLocation(time, type, lat, lng, 30f, addr);
	}
}
