package com.brivovo.wanshida.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CollectAdapter;
import unnamed.CollectSyncTask;
import unnamed.ErrorLayoutBuilder;
import unnamed.MenuCollectBackListener;
import unnamed.MenuCollectItemClickListener;
import unnamed.MenuCollectItemLongClickListener;
import unnamed.NetworkUtils;
import unnamed.DebugLog;
import unnamed.ShopDatabaseHelper;

/**
 * 
 * @功能概要: 菜单-我的收藏 管理
 */
public class MenuCollectActivity extends BaseActivity {
	
	// 日志标志
	private final String TAG = MenuCollectActivity.class.getSimpleName();
	
	/**
	 * Assigned in onCreate and used as the context for the empty-list error view. It always refers
	 * to the most recently created instance.
	 */
	private static MenuCollectActivity instance;
	
	// 标题栏
	private TextView titleView = null;
	private Button leftButton = null;
	
	private LinearLayout container;
	/**
	 * @功能概要: 显示收藏列表的ListView
	 */
	private ListView listView = null;
	
	/**
	 * @功能概要:显示收藏列表的Adapter
	 */
	private CollectAdapter adapter = null;
	
	/**
	 * @功能概要: 收藏列表数据集合
	 */
	private List collectList = null;
	
	/**
	 * @功能概要: 	收藏信息缓存数据
	 */
	private ShopDatabaseHelper collectStore;

	/**
	 * 
	 * @Title: onCreate
	 * @Description: onCreate
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		super.setContentView(R.layout.menu_collect);
		// This must be set before loadCollects runs, because its empty-list branch builds the
		// error view from instance.
		instance = this;
		
		initViews();
		// This must run after initViews, which creates the collectStore, container,
		// collectList and adapter that loading uses.
		loadCollects();
	}
	
	/**
	 * @Title: initViews
	 * @Description: 定义显示的控件
	 * @return void
	 */
	private void initViews() {
		
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		titleView.setText(getString(R.string.menu_collect_title));
		    container = (LinearLayout) findViewById(R.id.collect_container);
		
		// 返回上一步
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		
		// 实例化收藏信息
		collectStore = new ShopDatabaseHelper(this);
		
		// 回退
		leftButton.setOnClickListener(new MenuCollectBackListener(this));
		//listView 点击预览和长点击删除事件
		collectList = new ArrayList();
	    listView = (ListView) findViewById(R.id.menu_collect_listview);
		
		// The adapter wraps this same collectList object. Later clear and addAll calls reach the
		// screen after notifyDataSetChanged, but assigning a new list to collectList would not.
		adapter = new CollectAdapter(this, collectList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MenuCollectItemClickListener(this));
		listView.setOnItemLongClickListener(new MenuCollectItemLongClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only requestCode 5 together with resultCode 19 triggers a reload. The list is cleared
		// first because the offline path appends with addAll and would otherwise duplicate rows.
		if (requestCode == 5 && resultCode == 19) {
			// 清空当前列表
			collectList.clear();
			adapter.notifyDataSetChanged();
			// 重新获取数据
			loadCollects();
		}
	}
	
	/**
	 * 
	 * @Title: loadCollects 
	 * @Description: 加载收藏列表
	 * @return void 
	 */
	private void loadCollects() {
		//判断网络状态
		if(NetworkUtils.isNetworkAvailable(this)){
			// With a network, only the stored IDs are read here and CollectSyncTask fetches the
			// items. A null or empty ID list shows error layout 5 instead.
			List idList = collectStore.loadCollectionIds();
			if (idList != null && idList.size() > 0) {
				new CollectSyncTask(this, idList).execute();
			} else {
				// 没有数据时
				container.removeAllViews();
				container.addView(ErrorLayoutBuilder.buildErrorLayout(instance, 5));
			}
		}else{
			DebugLog.logVerbose(TAG, "无网络，请检查设备网络状况");
			// Without a network, the locally stored collection is shown instead.
			showCachedCollects();
		}
	}
	
	/**
	 * 
	 * @Title: showCachedCollects 
	 * @Description: 显示本地收藏数据
	 * @return void 
	 */
	private void showCachedCollects() {
		// 查询本地收藏数据 
		List records = collectStore.loadCollection();
		// 翻转List
		Collections.reverse(records);
		if (records != null) {
			// This appends rather than replaces, so collectList must be cleared beforehand to
			// avoid duplicate rows.
			collectList.addAll(records);
			// The size is checked after appending, so it counts the whole list, not just the
			// records loaded now.
			if (collectList.size() > 0) {
				adapter.notifyDataSetChanged();
			} else {
				// 没有数据时
				container.removeAllViews();
				container.addView(ErrorLayoutBuilder.buildErrorLayout(instance, 5));
			}
		} else {
			// 没有数据时
			container.removeAllViews();
			container.addView(ErrorLayoutBuilder.buildErrorLayout(instance, 5));
		}
		
		
	}
	
	/**
	 * 
	 * @Title: refreshCollects 
	 * @Description: 收藏列表刷新
	 * @param menuCollectActivity 
	 * @return void 
	 */
	public static void refreshCollects(MenuCollectActivity menuCollectActivity) {
		// 查询本地收藏数据
		menuCollectActivity.showCachedCollects();
	}

	/**
	 * 
	 * @Title:       getCollectList 
	 * @param        menuCollectActivity
	 * @return       List 
	 */
	public static List getCollectList(MenuCollectActivity menuCollectActivity) {
		// Returns the live list the adapter displays. Changes show up after notifyDataSetChanged.
		return menuCollectActivity.collectList;
	}

	/**
	 * 
	 * @Title:       getCollectStore 
	 * @param        menuCollectActivity
	 * @return       ShopDatabaseHelper 
	 */
	public static ShopDatabaseHelper getCollectStore(
			MenuCollectActivity menuCollectActivity) {
		return menuCollectActivity.collectStore;
	}
	
	/**
	 * 
	 * @Title:       getLogTag 
	 * @param        menuCollectActivity
	 * @return       String 
	 */
	public static String getLogTag(MenuCollectActivity menuCollectActivity) {
		return menuCollectActivity.TAG;
	}
	
}
