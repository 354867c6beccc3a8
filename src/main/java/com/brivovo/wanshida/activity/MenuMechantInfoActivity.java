/*
 * Shows merchant information as a list fetched through GetDataService. onCreate finds the views
 * and sets up a top bar that has only a back button. It then attaches click and long-click
 * listeners to the list and queues request 15 behind a progress dialog. onResult receives the
 * reply and dismisses the progress. It fills the list when the response code is 100, and replaces
 * the list with an error view for the failure, timeout or exception states. Static accessors
 * expose the list view, adapter and data to outside code.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;

import java.util.List;

import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.ErrorLayoutBuilder;
import unnamed.MerchantCloseListener;
import unnamed.MerchantInfoAdapter;
import unnamed.MerchantItemClickListener;
import unnamed.MerchantItemLongClickListener;
import unnamed.NewsListResponse;
import unnamed.ResultCallback;
import unnamed.ServiceTask;

/**
 * 
 * @功能概要: 菜单-商家信息
 */
public class MenuMechantInfoActivity extends BaseActivity implements ResultCallback {

	private static final String TAG = MenuMechantInfoActivity.class.getSimpleName();
	
	// 标题栏
	private TextView titleView = null;
	
	private Button leftButton = null; // 回退按钮
	
	private LinearLayout exceptionLayout;
	/**
	 * @功能简述: 商家信息列表框
	 */
	private ListView listView = null;
	/**
	 * @功能概要: 	商家信息列表
	 */
	private List merchantList = null;
	/**
	 * @功能概要: 商家信息列表Adapter
	 */
	private MerchantInfoAdapter adapter = null;
	/**
	 * @功能概要: 当前Activity
	 */
	private MenuMechantInfoActivity self;
	/**
	 * 
	 * @Title: onCreate 
	 * @param savedInstanceState 
	 * @return void 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.logVerbose(TAG, "MenuMechantInfoActivity onCreate!");
		setContentView(R.layout.menu_mechantinfo);
		self = this;
		// findListView and initTopBar must run before initTitle and initListListeners, which use
		// the list, title view and back button these two look up.
		findListView();
		initTopBar();
		initTitle();
		
		initListListeners();
		requestMerchants();
	}

	/**
	 * @Title: findListView
	 * @Description: 定义显示的控件
	 * @return void
	 */
	private void findListView() {
		//过滤列表框
		listView = (ListView) findViewById(R.id.lv_menu_mechantinfo);
	}

	/**
	 * 
	 * @Title: initTopBar 
	 * @Description: 初始化标题栏
	 * @return void 
	 */
	private void initTopBar() {
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		Button rightButton = (Button) findViewById(R.id.topbar_right_btn);
		// INVISIBLE hides the right button but keeps its space in the top bar, unlike GONE.
		rightButton.setVisibility(View.INVISIBLE);
		exceptionLayout = (LinearLayout) findViewById(R.id.exception_ll);
	}

	/**
	 * 
	 * @Title: initTitle 
	 * @Description: 标题栏初始
	 * @return void 
	 */
	private void initTitle() {
		titleView.setText(getString(R.string.menu_mechantinfo_title));
		leftButton.setOnClickListener(new MerchantCloseListener(this));
	}

	/**
	 * 
	 * @Title: initListListeners 
	 * @Description: 初始化List->Listener
	 * @return void 
	 */
	private void initListListeners() {
		
		listView.setOnItemClickListener(new MerchantItemClickListener(this));
		listView.setOnItemLongClickListener(new MerchantItemLongClickListener(this));
					
	}
	
	/**
	 * 
	 * @Title: requestMerchants 
	 * @Description: 请求服务
	 * @return void 
	 */
	private void requestMerchants() {
		// The activity is pushed to GetDataService before request 15 is queued, and onResult
		// dismisses the progress when that id returns.
		GetDataService.pushActivity(this);
		AppUtils.showProgress(this);
		GetDataService.addRequest(new ServiceTask(15));
	}

	/**
	 * 
	 * @Title: onResult 
	 * @Description: 商家信息结果 返回
	 * @param objList 
	 * @return void 
	 */
	@Override
	public void onResult(Object... objList) {
		// Every parameter is logged before any cast is attempted.
		for (int i = 0; i < objList.length; i++) {
			DebugLog.logVerbose(TAG, TAG + " param[" + i + "]: "
					+ objList[i]);
		}
		// A ClassCastException from any of the three casts is caught and printed, which skips the
		// rest of the handling.
		try{
		int id = (Integer) objList[0];
	    NewsListResponse response = (NewsListResponse) objList[1];
		int networkState = (Integer) objList[2];
		DebugLog.logVerbose(TAG, TAG + " code " + networkState);
		if (15 == id){
			AppUtils.dismissProgress();
			if (response != null) {
				// Only code 100 fills the list; the state checks below run independently of it.
				if(response.code==100){
					merchantList = response.news;
					DebugLog.logVerbose(TAG, TAG + " mList " + merchantList);
					// 显示列表
					showMerchants(merchantList);
				}
			}
			//失败时显示
			if (networkState == 2) {
				// Each failure state hides the list and appends a new error view. States 2 and 3
				// pass 7 to ErrorLayoutBuilder, and the timeout state passes 0.
				listView.setVisibility(View.GONE);
				exceptionLayout.setVisibility(View.VISIBLE);
				exceptionLayout.addView(ErrorLayoutBuilder.buildErrorLayout(self, 7));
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
				exceptionLayout.addView(ErrorLayoutBuilder.buildErrorLayout(self, 7));
			}
	   }
		}catch(ClassCastException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * @Title: showMerchants 
	 * @Description: 显示商家信息列表
	 * @param merchantList 
	 * @return void 
	 */
	private void showMerchants(List merchantList) {
		// The first call builds the adapter on the given list. Later calls only tell that adapter
		// to redraw, so it keeps showing the list it was built with.
		if (adapter == null) {
			adapter = new MerchantInfoAdapter(this, merchantList);
			listView.setAdapter(adapter);
		}else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 
	 * @Title:       getListView 
	 * @param        menuMechantInfoActivity
	 * @return       ListView 
	 */
	public static ListView getListView(MenuMechantInfoActivity menuMechantInfoActivity) {
		// Static accessor for outside code; the adapter and merchantList accessors below return
		// null until a result with code 100 has been shown.
		return menuMechantInfoActivity.listView;
	}

	/**
	 * 
	 * @Title:       getAdapter 
	 * @param        menuMechantInfoActivity
	 * @return       MerchantInfoAdapter 
	 */
	public static MerchantInfoAdapter getAdapter(
			MenuMechantInfoActivity menuMechantInfoActivity) {
		return menuMechantInfoActivity.adapter;
	}

	/**
	 * 
	 * @Title:       getMerchantList 
	 * @param        menuMechantInfoActivity
	 * @return       List 
	 */
	public static List getMerchantList(MenuMechantInfoActivity menuMechantInfoActivity) {
		return menuMechantInfoActivity.merchantList;
	}
	
}
