/*
 * Shows a paged, pull-to-refresh list of privileges loaded from the server. onCreate builds the
 * views and binds an adapter to the shared privileges list, then requestPrivileges queues a task
 * with code 5 carrying the current page. The reply arrives in onResult, which appends the new page
 * or, while refreshing, replaces the list, and updates the list footer. The static accessors let
 * other classes change page, hasMore and refreshing and start another request; onResult only
 * replaces the list if refreshing was set before that request.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.ApplicationManager;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;
import com.brivovo.wanshida.tools.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.ErrorLayoutBuilder;
import unnamed.ItemList;
import unnamed.PrivilegeAdapter;
import unnamed.PrivilegeCloseListener;
import unnamed.PrivilegeItemClickListener;
import unnamed.PrivilegeLoadMoreListener;
import unnamed.PrivilegeRefreshListener;
import unnamed.ResultCallback;
import unnamed.ServiceTask;

public class PrivilegeActivity extends BaseActivity implements ResultCallback {

	private static final String TAG = PrivilegeActivity.class.getSimpleName();
	private TextView titleView;
	private XListView listView;
	/**
	 * Set to this in onCreate before initViews runs, so the adapter and the progress dialog get
	 * the activity itself.
	 */
	private PrivilegeActivity activity;
	private Button leftButton;// 左侧
	/**
	 * Backing list handed to the adapter in initViews; onResult changes it in place and then
	 * notifies the adapter, so it must keep the same instance.
	 */
	private ArrayList privileges;
	/**
	 * 1-based page sent as current_page; onResult shows an error layout only while this is 1.
	 */
	private int page = 1;
	private boolean hasMore = true;
	/**
	 * Stays true until the first non-empty page arrives; until then every request shows the
	 * progress dialog.
	 */
	private boolean firstLoad = true;
	/**
	 * When true, the next result clears privileges before anything is added.
	 */
	private boolean refreshing = false;
	private PrivilegeAdapter adapter;
	private ItemList result;
	private LinearLayout contentLayout;
	private ApplicationManager appManager;

	/**
	 * description:设置所有信息
	 */
	private void initViews() {
		contentLayout = (LinearLayout) this
				.findViewById(R.id.privilege_content_ll);
		titleView = (TextView) this.findViewById(R.id.topbar_title_tv);
		titleView.setText(this.getString(R.string.menu_privilege_title));
		listView = (XListView) this.findViewById(R.id.privilege_lv);
		leftButton = (Button) this.findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new PrivilegeCloseListener(this));
		privileges = new ArrayList();
		adapter = new PrivilegeAdapter(activity, privileges);
		listView.setAdapter(adapter);
		listView.setOnLoadMoreListener(new PrivilegeLoadMoreListener(this));
		listView.setOnRefreshListener(new PrivilegeRefreshListener(this));
		listView.setOnItemClickListener(new PrivilegeItemClickListener(this));
	}

	/**
	 * 从服务器请求特权列表
	 */
	private void requestPrivileges() {
		if (firstLoad) {
			AppUtils.showProgress(activity);
		}
		GetDataService.pushActivity(activity);
		Map<String, String> request = new HashMap<String, String>();
		request.put("current_page",
				String.valueOf(page));
		GetDataService.addRequest(new ServiceTask(5,
				request));
	}

	/**
	 * 监听服务器返回结果。
	 * 
	 * @param args
	 *            任务码、返回的数据和错误码。
	 */
	@Override
	public void onResult(Object... args) {
		// args holds the task code, the payload and the error code as Integers at 0 and 2;
		// unboxing a null there throws.
		int response = (Integer) args[0];
		Object result = args[1];
		int errorCode = (Integer) args[2];
		switch (response) {
		case 5:
			this.result = (ItemList) result;
			ArrayList list = null;
			// A null result, a null list and an empty list all mean no more data, so the footer is
			// marked as finished.
			if (this.result == null || this.result.getList() == null
					|| this.result.getList().size() <= 0) {
				hasMore = false;
				listView.onLoadMoreComplete(true);
				// An empty reply to a refresh empties the list on screen.
				if (refreshing) {
					listView.onRefreshComplete();
					privileges.clear();
					refreshing = false;
					adapter.notifyDataSetChanged();
				}

			} else {

				listView.setVisibility(View.VISIBLE);
				listView.setFooterVisible();
				firstLoad = false;
				// A page of 8 or more items keeps loading open, while 5 items marks it as the last
				// page.
				if (this.result.getList().size() < 8) {
					hasMore = false;
					listView.onLoadMoreComplete(true);
				} else {
					hasMore = true;
					listView.onLoadMoreComplete(false);
				}

				list = this.result.getList();
				// On a refresh the old items are cleared before addAll, so the new page replaces
				// them. hasMore is then set back to true, whatever size was checked above.
				if (refreshing) {
					listView.onRefreshComplete();
					privileges.clear();
					refreshing = false;
					hasMore = true;
				}
				privileges.addAll(list);
				if (privileges.size() > 0) {
					adapter.notifyDataSetChanged();
				}
			}
			// Error layouts are added only for page 1, so a failure while loading a later page
			// leaves the list as it is; each call adds another view.
			switch (errorCode) {
			case 1:
				if (page == 1) {
					listView.setVisibility(View.GONE);
					contentLayout.setVisibility(View.VISIBLE);
					contentLayout.addView(ErrorLayoutBuilder.buildErrorLayout(
							PrivilegeActivity.this, 0));
				}
				break;
			case 2:
			case 3:
				if (page == 1) {
					listView.setVisibility(View.GONE);
					contentLayout.setVisibility(View.VISIBLE);
					contentLayout
							.addView(ErrorLayoutBuilder.buildErrorLayout(
									PrivilegeActivity.this,
									4));
				}
				break;
			default:
				break;
			}
			AppUtils.dismissProgress();
			break;
		default:
			AppUtils.dismissProgress();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privilege);
		DebugLog.logVerbose(TAG, "PrivilegeDetailActivity onCreate!");
		appManager = (ApplicationManager) this.getApplication();
		activity = this;
		initViews();
		requestPrivileges();
	}

	public static int setPage(PrivilegeActivity a, int page) {
		a.page = page;
		return page;
	}

	public static String getTag() {
		return TAG;
	}

	public static boolean getHasMore(PrivilegeActivity a) {
		return a.hasMore;
	}

	public static boolean setHasMore(PrivilegeActivity a, boolean hasMore) {
		a.hasMore = hasMore;
		return hasMore;
	}

	/**
	 * 页码加一，返回加一前的页码
	 */
	public static int incrementPage(PrivilegeActivity a) {
		// With page 2 this returns 2 and leaves page at 3, so the next requestPrivileges asks for
		// page 3.
		return a.page++;
	}

	public static boolean setRefreshing(PrivilegeActivity a, boolean refreshing) {
		a.refreshing = refreshing;
		return refreshing;
	}

	public static void requestPrivileges(PrivilegeActivity a) {
		a.requestPrivileges();
	}

	public static PrivilegeActivity getActivity(PrivilegeActivity a) {
		return a.activity;
	}

	public static ArrayList getPrivileges(PrivilegeActivity a) {
		return a.privileges;
	}

}
