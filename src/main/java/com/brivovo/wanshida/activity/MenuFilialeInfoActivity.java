/*
 * Shows the list of branches and lets the user narrow it by city. On create, the branches come
 * from ShareLists.pendingItems when that list has entries. Otherwise a GetDataService request with
 * id 14 is queued, and its result arrives in onResult, which appends the branches, redraws the
 * list and rebuilds the city popup. The top-bar right button carries the city label, and choosing
 * a city filters the branches by city name. A Baidu LocationClient is started in the same onCreate
 * and asked for a location, with results going to LocationResultListener. Static accessors let
 * code outside the class read and replace this activity's fields.
 */
package com.brivovo.wanshida.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.ApplicationManager;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;
import com.brivovo.wanshida.tools.FilialeInfoCityPopup;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugLog;
import unnamed.AppUtils;
import unnamed.BranchListResponse;
import unnamed.CitySelectedListener;
import unnamed.ErrorLayoutBuilder;
import unnamed.FilialeCloseListener;
import unnamed.FilialeInfo;
import unnamed.FilialeInfoAdapter;
import unnamed.GeocodeResponse;
import unnamed.GeocodeTask;
import unnamed.CurrentLocationPoint;
import unnamed.ShareLists;
import unnamed.LocationClickListener;
import unnamed.LocationInfo;
import unnamed.LocationResultListener;
import unnamed.PopupHeightChecker;
import unnamed.PopupWaitHandler;
import unnamed.ResultCallback;
import unnamed.ServiceTask;
import unnamed.DisplayUtil;

/**
 * 
 * @功能简述: 菜单-分店信息
 */
public class MenuFilialeInfoActivity extends BaseActivity implements ResultCallback {
	private static final String TAG = MenuFilialeInfoActivity.class.getSimpleName();

	// 标题栏
	private TextView titleView = null;
	private Button leftButton = null; // 回退按钮
	/**
	 * @功能概要: 分店信息 列表框
	 */
	private ListView listView = null;
	
	/**
	 * @功能概要: 	分店信息 Adapter
	 */
	private FilialeInfoAdapter adapter = null;
	
	private Button rightButton = null;
	
	/**
	 * Starts as a fresh list that onResult appends to. onCreate or buildCityPopup replaces it with
	 * ShareLists.pendingItems whenever that shared list is non-empty, after which both names refer
	 * to one list object.
	 */
	private List cityList = new ArrayList();
	
	/**
	 * Recreated by every buildCityPopup call, so a listener bound to an earlier popup does not
	 * carry over to the new one.
	 */
	private FilialeInfoCityPopup cityPopup = null;
	
	/**
	 * Built with this activity at field initialization, before onCreate runs; this class only
	 * hands it out through getHandler.
	 */
	private Handler handler = new PopupWaitHandler(this);
	
	/**
	 * Likewise built at field initialization and only handed out through getPendingRunnable.
	 */
	private Runnable pendingRunnable = new PopupHeightChecker(this);
	
	private LocationClient locationClient = null;
	
	private LocationInfo adapterHelper;
	
	private CurrentLocationPoint dataLoader;
	
	/**
	 * Public static coordinates start at 0.0; no method in this class writes either of them.
	 */
	public static double latitude = 0.0;
	
	public static double longitude = 0.0;
	
	private MenuFilialeInfoActivity self;
	
	private LinearLayout exceptionLayout;
	
   private GeocodeResponse dataTask;
	
	/**
	 * Assigned only through setLoadTask, and kept so onPause can cancel it.
	 */
	private GeocodeTask loadTask;
	
	/**
	 * 
	 * @Title: onCreate
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.logVerbose(TAG, TAG + " onCreate! ");

		setContentView(R.layout.activity_filiale_info);
		self = this;
		// 初始化对象
		layoutListView();
		// layoutListView and findListViews both look up lv_filiale_info; the first only adjusts
		// its margins, and the second keeps the reference that showList uses.
		findListViews();
		initTopBar();
		// The popup takes its city names from cityList here, and again when the branches arrive.
		buildCityPopup();
		// Must follow initTopBar and buildCityPopup, because it uses rightButton and binds the
		// city listener only when cityPopup is non-null.
		initListeners();
		      
		locationClient = new LocationClient(getApplicationContext());
		locationClient.setAK(ApplicationManager.apiKey);
		locationClient.registerLocationListener(new LocationResultListener(this));
		// The client is started before requestLocation, which requests a location only when
		// isStarted() is true.
		locationClient.start();
		
		// Cached branches skip the network request. cityList then refers to the same list object
		// as ShareLists.pendingItems.
		if (ShareLists.pendingItems.size() != 0) {
			cityList = ShareLists.pendingItems;
			showList(cityList);
		} else {
			loadFilialeData();
		}
		// Runs whether the branches came from the cache or are still loading, so locating and
		// loading proceed independently.
		requestLocation();		
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// cancel(true) is asked only when a task has been set through setLoadTask and is not
		// already cancelled.
		if (loadTask != null && loadTask.isCancelled() == false) {
			loadTask.cancel(true);
		}
	}

	/**
	 * @Title: requestLocation
	 * @Description: 请求定位
	 * @return void
	 */
	private void requestLocation() {
		// Options are applied again on every request, just before asking for a location. While the
		// client is null or not started, nothing is requested and the state is only logged.
		if (locationClient != null && locationClient.isStarted()) {
			applyLocationOptions();
			locationClient.requestLocation();
		} else {
			DebugLog.logVerbose(TAG, TAG + " mLocationClient " + locationClient);
			DebugLog.logVerbose(TAG, TAG + " mLocationClient.isStarted() " + locationClient.isStarted());
			DebugLog.logDebug("LocSDK3", "locClient is null or not started");
		}
	}

	/**
	 * Builds a fresh LocationClientOption on each call and hands it to the client.
	 */
	private void applyLocationOptions() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setAddrType("all");// 返回的定位结果包含地址信息
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(5000); // 设置发起定位请求的间隔时间为5000ms
		option.disableCache(true);
		option.setPoiNumber(5); // 最多返回POI个数
		option.setPoiDistance(1000); // poi查询距离
		option.setPoiExtraInfo(true);
		locationClient.setLocOption(option);
	}
	
	private void initTopBar() {
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		titleView.setText(getString(R.string.menu_filialeInfo_title));
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new FilialeCloseListener(this));
		
		// Only styled here; its click handler is attached later in initListeners.
		rightButton = (Button) findViewById(R.id.topbar_right_btn);
		rightButton.setText(getResources().getString(R.string.filiale_into_select_city));
		rightButton.setTextSize(16);
		rightButton.setTextColor(getResources().getColor(R.color.white));
		rightButton.setTypeface(Typeface.DEFAULT_BOLD);
		rightButton.setBackgroundResource(R.drawable.xml_comm_right_btn_bg);
		rightButton.setVisibility(View.VISIBLE);
		
	}
	
	/**
	 * 函数功能描述：一次性的对ListView进行布局
	 */
	private void layoutListView() {
		// The cast requires the list to sit inside a RelativeLayout. The params are edited in
		// place in onCreate, before the first layout pass, giving 102 dp at the top and 15 dp on
		// the other sides, each converted to pixels by DisplayUtil.dpToPx.
		ListView listView = (ListView) findViewById(R.id.lv_filiale_info);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
		params.topMargin = DisplayUtil.dpToPx(102);
		params.leftMargin = DisplayUtil.dpToPx(15);
		params.rightMargin = DisplayUtil.dpToPx(15);
		params.bottomMargin = DisplayUtil.dpToPx(15);
	}
	
	/**
	 * 
	 * @Title: findListViews 
	 * @return void 
	 */
	private void findListViews(){
		//过滤列表框
		listView = (ListView) findViewById(R.id.lv_filiale_info);
		exceptionLayout = (LinearLayout) findViewById(R.id.exception_ll);
	}
	
	private void initListeners() {

		rightButton.setOnClickListener(new LocationClickListener(this));
		bindCityListener();
	}

	/**
	 * Shows the progress dialog, pushes this activity to GetDataService and queues request 14;
	 * onResult dismisses the progress when id 14 comes back.
	 */
	private void loadFilialeData() {
		AppUtils.showProgress(this);
		GetDataService.pushActivity(this);
		GetDataService.addRequest(new ServiceTask(14));
	}

	/**
	 * Collects one city name per branch in cityList order, duplicates included, so two branches in
	 * one city give two entries. With an empty cityList the popup is built from an empty list.
	 */
	private void buildCityPopup() {
		List list = new ArrayList();
		if (ShareLists.pendingItems.size() != 0) {
			cityList = ShareLists.pendingItems;
		}
		for (int i = 0; i < cityList.size(); i++) {
			FilialeInfo info = (FilialeInfo) cityList.get(i);
			list.add(info.cityName);
		}
		cityPopup = new FilialeInfoCityPopup(this, list);
	}

	/**
	 * Binds only when the popup exists, and has to run again after each buildCityPopup because
	 * that creates a new popup.
	 */
	private void bindCityListener() {
		if (this.cityPopup != null && this.cityList != null) {
			this.cityPopup.setCityListener(new CitySelectedListener(this));
		}
	}

	/**
	 * Keeps the branches whose cityName contains the keyword as a substring. For example, 南京 keeps
	 * a branch in 南京市 and drops one in 北京市. An empty keyword keeps every branch, and no match
	 * shows an empty list. cityList is untouched, so the next filter starts from all branches
	 * again.
	 */
	private void filterByCity(String cityKeyword) {
		List list = new ArrayList();
		for (int i = 0; i < cityList.size(); i++) {
			FilialeInfo info = (FilialeInfo) cityList.get(i);
			if (info.cityName.contains(cityKeyword)) {
				list.add(info);
			}
		}

		showList(list);
	}

	/**
	 * The first call creates the adapter and attaches it. Later calls swap the adapter's items and
	 * redraw, so every filter reuses one adapter.
	 */
	private void showList(List list) {
		if (adapter == null) {
			adapter = new FilialeInfoAdapter(this, list);
			listView.setAdapter(adapter);
		}else {
			adapter.setItems(list);
			adapter.notifyDataSetChanged();
		}
	}

	private void showCityPopup() {
		this.cityPopup.showAsDropDown(rightButton);
	}

	/**
	 * 
	 * @Title: onResult 
	 * @Description: 接收Task返回的结果
	 * @param objList 
	 * @return void 
	 */
	@Override
	public void onResult(Object... objList) {
		// All three casts run before the id check, so each result delivered here must carry an
		// Integer, a BranchListResponse or null, and an Integer, in that order.
		int id = (Integer) objList[0];
		BranchListResponse response = (BranchListResponse) objList[1];
		int networkState = (Integer) objList[2];
		if (id == 14) {
			AppUtils.dismissProgress();
			// Branches are added only for a non-null response with code 100; the network-state
			// checks below are separate from this one.
			if (response != null && response.code == 100) {
				List branchList = response.branches;
				for (int i = 0; i < branchList.size(); i++) {
					FilialeInfo info = (FilialeInfo) branchList.get(i);
					cityList.add(info);
				}
				showList(cityList);
				// The popup is rebuilt so its names include the new branches, and the listener is
				// then rebound to that new popup.
				buildCityPopup();
				bindCityListener();
			}
			//失败时显示
			if (networkState == 2) {
				// Each of the three failure states hides the list and appends another error view
				// to exceptionLayout. States 2 and 3 pass 8 to ErrorLayoutBuilder, and the timeout
				// state passes 0.
				listView.setVisibility(View.GONE);
				exceptionLayout.setVisibility(View.VISIBLE);
				exceptionLayout.addView(ErrorLayoutBuilder.buildErrorLayout(self, 8));
			}
			//超时
			if (networkState == 1) {
				listView.setVisibility(View.GONE);
				exceptionLayout.setVisibility(View.VISIBLE);
				exceptionLayout.addView(ErrorLayoutBuilder.buildErrorLayout(self, 0));
			}
			//异常
			if (networkState == 3) {
				listView.setVisibility(View.GONE);
				exceptionLayout.setVisibility(View.VISIBLE);
				exceptionLayout.addView(ErrorLayoutBuilder.buildErrorLayout(self, 8));
			}
		}
	}

	/**
	 * Each static setter stores the value on the given activity and returns it, so a caller can
	 * assign and use the result in one expression.
	 */
	public static LocationInfo setAdapterHelper(MenuFilialeInfoActivity activity, LocationInfo locationInfo) {
		activity.adapterHelper = locationInfo;
		return activity.adapterHelper;
	}

	public static LocationInfo getAdapterHelper(MenuFilialeInfoActivity activity) {
		return activity.adapterHelper;
	}

	public static String getTag() {
		return TAG;
	}

	/**
	 * Lets code outside the class open the popup, which is private here, below the city button.
	 */
	public static void triggerShowCityPopup(MenuFilialeInfoActivity activity) {
		activity.showCityPopup();
	}

	public static CurrentLocationPoint setDataLoader(MenuFilialeInfoActivity activity,
			CurrentLocationPoint geoPoint) {
		activity.dataLoader = geoPoint;
		return activity.dataLoader;
	}

	public static CurrentLocationPoint getDataLoader(MenuFilialeInfoActivity activity) {
		return activity.dataLoader;
	}

	public static LocationClient getLocationClient(MenuFilialeInfoActivity activity) {
		return activity.locationClient;
	}

	public static Handler getHandler(MenuFilialeInfoActivity activity) {
		return activity.handler;
	}

	public static Runnable getPendingRunnable(MenuFilialeInfoActivity activity) {
		return activity.pendingRunnable;
	}

	public static FilialeInfoCityPopup getCityPopup(MenuFilialeInfoActivity activity) {
		return activity.cityPopup;
	}

	public static Button getCityButton(MenuFilialeInfoActivity activity) {
		return activity.rightButton;
	}

	/**
	 * Lets code outside the class run the private city filter on the given activity.
	 */
	public static void filterCities(MenuFilialeInfoActivity activity,
			String cityName) {
		activity.filterByCity(cityName);
	}

	public static GeocodeResponse setDataTask(MenuFilialeInfoActivity activity, GeocodeResponse geocode) {
		activity.dataTask = geocode;
		return activity.dataTask;
	}

	public static GeocodeResponse getDataTask(MenuFilialeInfoActivity activity) {
		return activity.dataTask;
	}

	public static GeocodeTask setLoadTask(MenuFilialeInfoActivity activity, GeocodeTask geocodeTask) {
		activity.loadTask = geocodeTask;
		return activity.loadTask;
	}

	public static GeocodeTask getLoadTask(MenuFilialeInfoActivity activity) {
		return activity.loadTask;
	}
}
