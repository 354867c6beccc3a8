/*
 * Application class that, when the process starts, stores itself in the static instance field. It
 * then sets up the Baidu map manager and the location client with apiKey, registering
 * locationListener and creating a geofence client. It also keeps a list of added activities, a
 * status text that is mirrored into statusView when present, and two listener slots. getInstance
 * builds its own object with new, separate from the instance stored by onCreate.
 */
package com.brivovo.wanshida.custom;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;
import android.util.Log;
import android.widget.TextView;

import com.baidu.location.GeofenceClient;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapManager;

import java.util.LinkedList;
import java.util.List;

import unnamed.AppLocationListener;
import unnamed.CallbackHolder;
import unnamed.OrderDetailBean;
import unnamed.ResultCallback;

/**
 * 
 * Application
 */
public class ApplicationManager extends Application {

	/** TAG */
	private static final String tag = ApplicationManager.class.getSimpleName();
	
	/** 百度地图的秘钥Key*/
	public static String apiKey = "";
	
	/**
	 * Entries are appended by addActivity and never removed here.
	 */
	private List activities = new LinkedList(); 	// 已添加的Activity
	
	/** 事件震动器*/
	public Vibrator vibrator;
	
	private List services = new LinkedList();
	
	private String statusText;
	
	/** Application类的实例*/
	public static ApplicationManager instance;
	/** 一个标识符*/
	private boolean isRunning = false;
	
	/** 百度地图的MapManager对象*/
	public BMapManager mapManager = null;

	/** 百度定位所需要的*/
	public LocationClient locationClient = null;
	public GeofenceClient geofenceClient;
	public AppLocationListener locationListener = new AppLocationListener(this);;
	
	private OrderDetailBean listener;
	private ResultCallback resultCallback;
	
	public TextView statusView;
	
	public CallbackHolder callbackHolder = null;
	
	/** 单例*/
	private static ApplicationManager singletonInstance;
	/**
	 * Synchronized so two first calls at once still create only one object; that object is made
	 * with new, not by the system.
	 */
	public synchronized static ApplicationManager getInstance() {
        if (null == singletonInstance) {
        	singletonInstance = new ApplicationManager();
        }
        
        return singletonInstance;
    }
	
	public static String getTag() {
		return tag;
	}
	
	@Override
	public void onCreate() {
		// Set before the SDK setup below, because initLocation passes instance to both clients.
		instance = this;
		
		super.onCreate();
		
		initMapManager(this);

		initLocation();
	}
	
	/**
	 * 初始化百度定位SDK
	 */
	public void initLocation() {
		// apiKey is read at this moment, so any value for it must be assigned before onCreate
		// reaches here.
		locationClient = new LocationClient(instance);
		locationClient.setAK(apiKey);
		locationClient.registerLocationListener(locationListener);
		
		geofenceClient = new GeofenceClient(instance);
		Log.d(tag, "... Application onCreate... pid=" + android.os.Process.myPid());

	}

	/**
     * 添加Activity到容器中
     * @param activity
     */
    public void addActivity(Activity activity)  {
        activities.add(activity);
    }
    
	/**
	 * 初始化百度地图API的一些数据
	 */
	public void initMapManager(Context context) {
		// An existing manager is reused, but init is called again on every call.
		if (mapManager == null) {
			mapManager = new BMapManager(context);
		}

		mapManager.init(apiKey, null);
	}

	/**
	 * 
	 * 设置状态栏提示信息
	 * 
	 * @param msg
	 */
	public void setStatusText(String msg) {
		try {
			this.statusText = msg;
			// The text is kept even without a view, so statusText holds the last message either
			// way.
			if (statusView != null) {
				statusView.setText(statusText);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Two overloads share this name, and the argument type picks which field is set.
	 */
	public void setListener(OrderDetailBean listener) {
		this.listener = listener;
	}

	/** The start-up screen (AppStartActivity) registers itself here. */
	public void setListener(ResultCallback callback) {
		this.resultCallback = callback;
	}
}
