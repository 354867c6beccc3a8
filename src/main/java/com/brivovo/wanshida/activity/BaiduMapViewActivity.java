/*
 * Shows a map with two pins, the device's position in green and a target in red, and hands route
 * guidance to the Baidu Maps app. Positions arrive as degree values in the intent extras Lat, Lng,
 * MyLat and MyLng, each 0 when missing, and are turned into integer microdegrees for GeoPoint. The
 * right top-bar button gets a MapViewClickListener, and startNavigation builds the route request
 * from the stored positions. The map view is told of the activity's pause, resume and destroy.
 */
package com.brivovo.wanshida.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviPara;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.ApplicationManager;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.BaiduMapBackListener;
import unnamed.BaiduMapInstallListener;
import unnamed.BaiduMapViewListener;
import unnamed.DebugLog;
import unnamed.DialogFactoryImpl;
import unnamed.MapViewClickListener;

public class BaiduMapViewActivity extends BaseActivity
{
	private static final String TAG = BaiduMapViewActivity.class.getSimpleName();
	private Button leftButton, rightButton;	
	private TextView titleView =null;
	private MapView mapView =null;
	private MapController mapController = null;
	MKMapViewListener mapListener=null;
	private double  myLng,myLat;
	private GeoPoint endPoint=null;
	private GeoPoint myPoint=null;
	
	/**
	 * Static accessor so listener classes can reach the private controller.
	 */
	public static MapController getMapController(BaiduMapViewActivity activity){
		return activity.mapController;
	}
	private void initNaviButton()
	{
		rightButton=(Button)findViewById(R.id.topbar_right_btn);//线路导航
		rightButton.setText("线路导航");
		rightButton.setTextColor(getResources().getColor(R.color.white));
		rightButton.setTypeface(Typeface.DEFAULT_BOLD); 
		rightButton.setVisibility(View.VISIBLE); 
	}
	
	private void initTitleBar()
	{
		titleView=(TextView)findViewById(R.id.topbar_title_tv);//显示标题
		titleView.setText(getString(R.string.map_title));
		leftButton=(Button)findViewById(R.id.topbar_left_btn);//<-返回
		leftButton.setVisibility(View.VISIBLE); 
		leftButton.setOnClickListener(new BaiduMapBackListener(this));
	
	}
	public void startNavigation()
	{
		// Multiplying by 1E6 and truncating gives microdegrees, for example 39.915 becomes
		// 39915000. This rebuilds from myLat and myLng the same point held in myPoint.
		double d1 ,d2;
		//这里是为了将前面的double类型转换成整型，GeoPoint只接受int类型的坐标
		d1 = 1E6*myLat;
		d2 = 1E6*myLng;
		GeoPoint p1 = new GeoPoint((int)d1, (int)d2);// 起点坐标
		NaviPara para = new NaviPara();
		para.startPoint = p1;
		para.startName = "从这里开始";
		para.endPoint = endPoint;
		para.endName = "到这里结束";
		
		try
		{
			// Opens the Baidu Maps app; if it is missing or too old, the exception path shows a
			// dialog whose confirm action is BaiduMapInstallListener.
			BaiduMapNavigation.openBaiduMapNavi(para, this);
		} 
		catch (BaiduMapAppNotSupportNaviException e)
		{
			e.printStackTrace();
			DialogFactoryImpl dialogFactoryImpl= new DialogFactoryImpl();
			dialogFactoryImpl.createDialog(
					BaiduMapViewActivity.this,
					"您尚未安装百度地图app或app版本过低，点击确认安装？" ,
					new BaiduMapInstallListener(this)).show();
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		
		ApplicationManager app = (ApplicationManager)this.getApplication();
		// The map manager lives on the Application object and is only created when none is held
		// yet; init runs on every onCreate in both branches, with the key that AppStartActivity
		// stored.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(this);
			/**
			 * 如果BMapManager没有初始化则初始化BMapManager
			 */
			app.mapManager.init(ApplicationManager.apiKey,null);
		}
		else{
			app.mapManager.init(ApplicationManager.apiKey,null);
		}
		
		// The layout must be set before the title-bar helpers and findViewById calls below.
		this.setContentView(R.layout.mapviewdemo);
		
		//标题栏右侧导航按钮
		initNaviButton();
		//标题栏
		initTitleBar();

		// Attached here because initNaviButton has only just looked the button up.
		rightButton.setOnClickListener(new MapViewClickListener(this));
		mapView = (MapView)findViewById(R.id.bmapView);

		mapView.setBuiltInZoomControls(true);
		mapController = mapView.getController();
		
		Intent i= getIntent();
		double latitude = i.getDoubleExtra("Lat",0);
		double longitude= i.getDoubleExtra("Lng",0);

		myLng= i.getDoubleExtra("MyLng",0);
		myLat=i.getDoubleExtra("MyLat",0);
		DebugLog.logVerbose(TAG,TAG+" lat "+latitude);
		DebugLog.logVerbose(TAG,TAG+" lng "+longitude);
		DebugLog.logVerbose(TAG,TAG+" MyLat "+myLat);
		DebugLog.logVerbose(TAG,TAG+" MyLng "+myLng);
		
		//目标位置的经纬度
		endPoint= new GeoPoint((int)(latitude*1e6),(int)(longitude*1e6));
		//自己的经纬度
		myPoint=new GeoPoint((int)(myLat*1e6),(int)(myLng*1e6));
		
		// Centers on the target at zoom 12 before the overlay is added.
		mapController.setCenter(endPoint);
		mapController.setZoom(12.0f);
		Drawable marker_green=getResources().getDrawable(R.drawable.pin_green);
		Drawable marker_red=getResources().getDrawable(R.drawable.pin_red);
		
		OverlayItem item1= new OverlayItem(myPoint,"item1","item1");
		OverlayItem item2= new OverlayItem(endPoint,"item2","item2");
        item1.setMarker(marker_green);
        item2.setMarker(marker_red);
		
        // marker_green is the overlay's default marker; each item's own setMarker takes its place.
        ItemizedOverlay<OverlayItem> myOverlay = new ItemizedOverlay<OverlayItem>(marker_green, mapView);

		myOverlay.addItem(item1);
		myOverlay.addItem(item2);
    
		// Clearing first leaves this overlay as the only one on the map.
		mapView.getOverlays().clear();
		mapView.getOverlays().add(myOverlay);

		myOverlay.addItem(item1);
		// Redraws the map so the overlay changes appear.
		mapView.refresh();
		mapView.getController().animateTo(endPoint);
		
		mapListener = new BaiduMapViewListener(this);
	}
	
	@Override
	protected void onDestroy()
	{
		// The map view is destroyed before the activity's own teardown; pause and resume below
		// pass to it the same way.
		mapView.destroy();
		super.onDestroy();
	}
	
	@Override
	protected void onPause()
	{
		mapView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume()
	{
		mapView.onResume();
		super.onResume();
	}
	
}
