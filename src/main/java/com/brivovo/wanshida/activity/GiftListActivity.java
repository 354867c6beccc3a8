/*
 * Shows one category's gifts as a paged list, with the category ids, gift type and title taken
 * from intent extras. requestGifts queues operation 6 with the current pageIndex and filters.
 * onResult appends the returned page, decides from its size whether more pages exist, and clears
 * the old rows first when a refresh is pending. The static accessors let the refresh and load-more
 * listeners reset or advance pageIndex, set the refreshing flag and trigger a new request.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;
import com.brivovo.wanshida.tools.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.ErrorLayoutBuilder;
import unnamed.GiftListAdapter;
import unnamed.GiftListFinishClickListener;
import unnamed.GiftListItemClickListener;
import unnamed.GiftListLoadMoreListener;
import unnamed.GiftListRefreshListener;
import unnamed.ItemsPage;
import unnamed.ResultCallback;
import unnamed.ServiceTask;

/*
 * 礼品列表
 */
public class GiftListActivity extends BaseActivity implements ResultCallback {

	private final String TAG = GiftListActivity.class.getSimpleName();
	private TextView titleView;
	private Button leftButton;
	private XListView listView;
	private GiftListAdapter adapter;
	private List dataList;

	/**
	 * Becomes false once a page comes back shorter than pageSize or a later page fails.
	 */
	private boolean hasMore = true;
	private int pageIndex = 1;
	/**
	 * A page with fewer than 8 items is taken as the last one.
	 */
	private final int pageSize = 8;
	/**
	 * The progress dialog is shown only for the first request; later requests show none, although
	 * onResult still calls dismissProgress.
	 */
	private boolean showLoading = true;
	/**
	 * Set from outside through setRefreshing; the next successful page then replaces dataList
	 * instead of extending it.
	 */
	private boolean refreshing = false; // 标识：是否正在刷新

	private int giftType;

	private String class1Id;
	private String class2Id;

	private LinearLayout wholeView;
	/**
	 * Static reference assigned in onCreate and passed to ErrorLayoutBuilder as the context.
	 */
	private static GiftListActivity instance;

	public static int setPageIndex(GiftListActivity activity, int value) {
		activity.pageIndex = value;
		return value;
	}

	public static String getTag(GiftListActivity activity) {
		return activity.TAG;
	}

	/**
	 * Missing intent extras become a null class id or a giftType of -1 in the request map.
	 */
	private void requestGifts() {
		DebugLog.logVerbose(TAG, "礼品列表页面，向服务器请求数据...page=" + pageIndex);
		if (showLoading) {
			AppUtils.showProgress(this, "正在加载...");
			showLoading = false;
		}
		GetDataService.pushActivity(this);
		Map map = new HashMap<String, String>();
		map.put("pageIndex", String.valueOf(pageIndex));
		map.put("class1_id", class1Id);
		map.put("class2_id", class2Id);
		map.put("giftType", giftType + "");

		GetDataService.addRequest(new ServiceTask(6, map));
	}

	public static boolean setRefreshing(GiftListActivity activity, boolean val) {
		activity.refreshing = val;
		return val;
	}

	public static List getDataList(GiftListActivity activity) {
		return activity.dataList;
	}

	public static int getGiftType(GiftListActivity activity) {
		return activity.giftType;
	}

	public static void triggerRequest(GiftListActivity activity) {
		activity.requestGifts();
	}

	public static boolean hasMore(GiftListActivity activity) {
		return activity.hasMore;
	}

	public static int nextPageIndex(GiftListActivity activity) {
		// Post-increment returns the current page and then advances it; with pageIndex 1 the
		// caller gets 1 and the field becomes 2.
		return activity.pageIndex++;
	}

	@Override
	public void onResult(Object... args) {
		int operationId = (Integer) args[0];
		if (operationId != 6) {
			return;
		}

		AppUtils.dismissProgress();
		int code = (Integer) args[2];
		if (code == 1
				|| code == 3
				|| code == 2) {
			// A failure on the first page replaces the whole content with error layout 3; a
			// failure on a later page only ends paging.
			if (pageIndex == 1) {
				listView.setVisibility(View.INVISIBLE);
				wholeView.removeAllViews();
				wholeView.addView(ErrorLayoutBuilder
						.buildErrorLayout(instance, 3));
			} else {
				AppUtils.showToast(this, "没有更多数据了");
				listView.onLoadMoreComplete(true);
				this.hasMore = false;
			}
		} else {
			if (args[1] != null) {
				ItemsPage itemsPage = (ItemsPage) args[1];
				if (itemsPage != null && itemsPage.getItems() != null) {
					listView.setFooterVisible();
					List tmp = itemsPage.getItems();
					// For example, 8 items keep paging open, while 5 items mark the end and tell
					// the list footer so.
					if (tmp.size() < pageSize) {
						listView.onLoadMoreComplete(true);
						this.hasMore = false;
					} else {
						listView.onLoadMoreComplete(false);
						this.hasMore = true;
					}

					// The old rows are cleared only after the new page has arrived, so they stay
					// visible while the refresh is loading.
					if (refreshing) {
						listView.onRefreshComplete();
						dataList.clear();
						refreshing = false;
					}
					dataList.addAll(tmp);
					// Notified even when empty, so a refresh that returns no items clears the rows.
					adapter.notifyDataSetChanged();
				} else {
					// A page object without items ends paging; a null payload does nothing beyond
					// dismissing the progress dialog.
					this.hasMore = false;
					listView.onLoadMoreComplete(true);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.gift_list);
		instance = this;

		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		leftButton = (Button) findViewById(R.id.topbar_left_btn);

		leftButton.setVisibility(View.VISIBLE);
		leftButton.setVisibility(View.VISIBLE);

		titleView.setText(getIntent().getStringExtra("categotyName"));

		listView = (XListView) findViewById(R.id.gift_list_listview);
		wholeView = (LinearLayout) findViewById(R.id.gift_list_whole_view);

		class1Id = getIntent().getStringExtra("class1_id");
		class2Id = getIntent().getStringExtra("class2_id");
		giftType = getIntent().getIntExtra("giftType", -1);

		dataList = new ArrayList();
		adapter = new GiftListAdapter(this, dataList);
		listView.setAdapter(adapter);
		leftButton.setOnClickListener(new GiftListFinishClickListener(this));
		listView.setOnItemClickListener(new GiftListItemClickListener(this));
		listView.setOnRefreshListener(new GiftListRefreshListener(this));
		listView.setOnLoadMoreListener(new GiftListLoadMoreListener(this));

		// Only the first page is requested here; later pages depend on the listeners changing
		// pageIndex and calling triggerRequest.
		requestGifts();
	}
}
