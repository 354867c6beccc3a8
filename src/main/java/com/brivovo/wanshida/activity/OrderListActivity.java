/*
 * Shows a paged, filterable list of orders. A dropdown on the title opens a PopMenu whose position
 * is mapped to an order type. selectOrderType resets paging, clears the list and calls
 * requestOrders, which queues service task 8. onResult then appends each returned page to
 * orderItems, or shows an error or empty layout. Later pages are driven by the load-more listener
 * through nextPageIndex and loadOrders, and the static accessors let the separate listener classes
 * read and change this activity's private state.
 */
package com.brivovo.wanshida.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;
import com.brivovo.wanshida.tools.PopMenu;
import com.brivovo.wanshida.tools.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.OrderListAdapter;
import unnamed.OrderListDropdownClickListener;
import unnamed.OrderListPopItemClickListener;
import unnamed.OrderListPopDismissListener;
import unnamed.OrderListFinishClickListener;
import unnamed.OrderListItemClickListener;
import unnamed.OrderListLoadMoreListener;
import unnamed.ErrorLayoutBuilder;
import unnamed.AppUtils;
import unnamed.ResultCallback;
import unnamed.ServiceTask;

public class OrderListActivity extends BaseActivity implements ResultCallback {

	private LinearLayout coverLayout;
	private OrderListActivity self = null;
	protected Button leftButton;
	// 筛选相关
	private LinearLayout wholeView;
	private TextView titleView;
	private View popLine;
	private String[] radioLabels;
	private PopMenu popMenu;
	private XListView orderListView;
	private int orderType;
	/**
	 * orderItems is the list given to the adapter and is only cleared or appended to, never
	 * reassigned; loadedItems holds the latest page from onResult.
	 */
	private List orderItems, loadedItems;
	private OrderListAdapter adapter;
	/**
	 * pageIndex starts at 1, and page 1 is treated as a first load by both requestOrders and
	 * onResult.
	 */
	private int pageIndex = 1;
	/**
	 * A reply shorter than pageSize marks the last page.
	 */
	private int pageSize = 8;
	private boolean hasMore = true;
	private View footerView;
	private View errorView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_list);
		self = this;
		coverLayout = (LinearLayout) findViewById(R.id.ll_cover);
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		// 左侧按钮
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		titleView.setText(getString(R.string.order_title));
		// 右侧下拉按钮
		titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.drop_down, 0);
		titleView.setCompoundDrawablePadding(5);
		wholeView = (LinearLayout) findViewById(R.id.order_whole_view);
		popLine = findViewById(R.id.show_pop_line);
		// 筛选
		popMenu = new PopMenu(OrderListActivity.this, 0, 0, 0, AppUtils
				.getScreenWidth(self), 0, 0);// PopMenu
		// 筛选字典
		radioLabels = new String[] {
				getString(R.string.order_radiobutton1),
				getString(R.string.order_radiobutton2),
				getString(R.string.order_radiobutton3),
				getString(R.string.order_radiobutton4),
				getString(R.string.order_radiobutton5),
				getString(R.string.order_radiobutton6),
		};
		// Menu positions follow radioLabels order, so position 0 is the first label; mapOrderType
		// turns a position into an order type.
		popMenu.addItems(radioLabels);
		// 事件
		titleView.setOnClickListener(new OrderListDropdownClickListener(this));
		popMenu.setOnPopItemClickListener(new OrderListPopItemClickListener(
				this));
		popMenu.setOnPopDismissListener(new OrderListPopDismissListener(this));

		orderListView = (XListView) findViewById(R.id.order_listview);
		loadedItems = new ArrayList();
		orderItems = new ArrayList();
		adapter = new OrderListAdapter(this, orderItems);
		orderListView.setAdapter(adapter);
		// 返回
		leftButton.setOnClickListener(new OrderListFinishClickListener(this));
		// 列表元素点击
		orderListView.setOnItemClickListener(new OrderListItemClickListener(
				this));
		// 加载更多监听
		orderListView.setOnLoadMoreListener(new OrderListLoadMoreListener(this));
		// 初始化从其他页面带参
		if (getIntent().hasExtra("orderState")) {
			// A missing extra gives -1, the type whose title is order_radiobutton1.
			orderType = getIntent().getIntExtra("orderState", -1);
		} else
			orderType = -1;
		// This sends the first request, so opening the activity always loads page 1 of the chosen
		// type.
		selectOrderType(orderType);
	}

	/**
	 * 请求订单列表
	 */
	private void requestOrders() {
		// Only the first page shows a progress dialog, while onResult dismisses it for every
		// task-8 reply.
		if (pageIndex == 1) {
			AppUtils.showProgress(OrderListActivity.this);
		}
		GetDataService.pushActivity(this);
		HashMap<String, String> m = new HashMap<String, String>();
		m.put("pageIndex", pageIndex + "");
		m.put("order_type", orderType + "");
		// Both values go as strings, e.g. pageIndex=2 and order_type=-1, and the reply comes back
		// through onResult with task id 8.
		GetDataService.addRequest(new ServiceTask(8, m));

	}

	@Override
	public void onResult(Object... result) {
		// result[0] is the task id, result[1] the page of items and result[2] an error code.
		int taskID = (Integer) result[0];
		if (taskID == 8) {
			AppUtils.dismissProgress();
			int errorID = (Integer) result[2];
			// Error code 1 on the first page hides the list and adds the layout built with 0. It
			// is added only once, because errorView stays set until selectOrderType removes it. On
			// later pages it just ends loading more.
			if (errorID == 1) {
				if (pageIndex == 1) {// 首次加载
					orderListView.setVisibility(View.GONE);
					if (errorView == null) {
						errorView = ErrorLayoutBuilder.buildErrorLayout(this,
								0);
						wholeView.addView(errorView);
					}
				} else {// 加载更多
					orderListView.onLoadMoreComplete(true);
					hasMore = false;
					AppUtils.showToast(this, "没有更多数据了");
				}
			} else if (errorID == 2 || errorID == 3) {
				if (pageIndex == 1) {// 首次加载
					orderListView.setVisibility(View.GONE);
					if (footerView == null) {
						footerView = ErrorLayoutBuilder.buildErrorLayout(this,
								10);
						wholeView.addView(footerView);
					}
				} else {// 加载更多
					orderListView.onLoadMoreComplete(true);
					hasMore = false;
					AppUtils.showToast(this, "没有更多数据了");
				}
			} else {
				// A null or empty list changes nothing beyond dismissing the progress dialog.
				if (result[1] != null) {
					loadedItems = (List) result[1];
					if (loadedItems.size() > 0) {
						// E.g. 5 items with pageSize 8 means there is no further page, so loading
						// more stops and the layout built with 10 is added below the list. Exactly
						// 8 items keeps loading more enabled.
						if (loadedItems.size() < pageSize) {// 不足一页，隐藏footer，显示无数据
							orderListView.onLoadMoreComplete(true);
							hasMore = false;
							orderListView.setFooterInvisible();
							if (footerView == null) {
								footerView = ErrorLayoutBuilder.buildErrorLayout(
										this,
										10);
								wholeView.addView(footerView);
							}
						} else {// 足一页，无论首次加载还是加载更多,footer置为可见
							orderListView.onLoadMoreComplete(false);
							hasMore = true;
							orderListView.setFooterVisible();
						}
						// 加载数据到orderItems
						orderItems.addAll(loadedItems);
						// 加载数据到适配器
						refreshList();
					}
				}
			}
		}
	}

	/**
	 * 刷新列表
	 */
	private void refreshList() {
		// The adapter is told the current type before it redraws.
		adapter.setFilterType(orderType);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 选择一种订单类型之后
	 * 
	 * @param type 订单类型
	 */
	private void selectOrderType(int type) {
		// Types outside -1 and 1 to 6 leave the title empty but are still requested.
		String text = "";
		switch (type) {
		case -1:
			text = getString(R.string.order_radiobutton1);
			break;
		case 1:
			text = getString(R.string.order_radiobutton2);
			break;
		case 2:
			text = getString(R.string.order_radiobutton3);
			break;
		case 3:
			text = getString(R.string.order_radiobutton4);
			break;
		case 4:
			text = getString(R.string.order_radiobutton5);
			break;
		case 5:
			text = getString(R.string.order_radiobutton6);
			break;
		case 6:
			text = getString(R.string.order_radiobutton7);
			break;
		}
		titleView.setText(text);
		orderType = type;
		hasMore = true;
		orderListView.setFooterVisible();
		// Paging is reset and the list cleared before the request is sent. Because pageIndex is
		// back to 1, requestOrders shows the progress dialog and the next reply is handled as a
		// first load.
		pageIndex = 1;
		// Removing footerView and errorView and nulling them lets onResult add fresh ones for the
		// new type.
		orderItems.clear();
		if (footerView != null) {
			wholeView.removeView(footerView);
			footerView = null;
		}
		if (errorView != null) {
			wholeView.removeView(errorView);
			errorView = null;
		}
		orderListView.setVisibility(View.VISIBLE);
		// 加载数据到适配器
		refreshList();
		// 选中listview顶部
		orderListView.setSelection(0);
		requestOrders();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 16 reloads the current type, 17 switches to type 4 and 18 to type 2; any
		// other code leaves the list as it is.
		if (resultCode == 16) {
			selectOrderType(orderType);
		} else if (resultCode == 17) {
			orderType = 4;
			selectOrderType(orderType);
		} else if (resultCode == 18) {
			orderType = 2;
			selectOrderType(orderType);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		int orderState = -1;
		if (intent.hasExtra("orderState")) {
			orderState = intent.getIntExtra("orderState", -1);
		}
		boolean needFreshState = false;
		if (intent.hasExtra("needFreshState")) {
			needFreshState = intent.getBooleanExtra("needFreshState", false);
		}
		// Unless needFreshState is true, the new intent changes nothing, even if it carries
		// orderState.
		if (needFreshState) {
			orderType = orderState;
			selectOrderType(orderType);
		}
	}

	// 筛选菜单位置 -> 订单类型
	private int mapOrderType(int oldType) {
		// Menu positions 0 to 6 map to -1 and 1 to 6, e.g. position 0 gives -1 and 3 gives 3;
		// anything else gives 0.
		switch (oldType) {
		case 0:
			return -1;
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 4;
		case 5:
			return 5;
		case 6:
			return 6;
		}
		return 0;
	}

	/**
	 * These static accessors let the listener classes, which are built with this activity, reach
	 * its private fields and methods.
	 */
	public static int toOrderType(OrderListActivity activity, int index) {
		return activity.mapOrderType(index);
	}

	public static LinearLayout getCoverLayout(OrderListActivity activity) {
		return activity.coverLayout;
	}

	public static View getPopLine(OrderListActivity activity) {
		return activity.popLine;
	}

	public static void changeOrderType(OrderListActivity activity, int type) {
		activity.selectOrderType(type);
	}

	public static PopMenu getPopMenu(OrderListActivity activity) {
		return activity.popMenu;
	}

	public static TextView getTitleView(OrderListActivity activity) {
		return activity.titleView;
	}

	public static List getOrderItems(OrderListActivity activity) {
		return activity.orderItems;
	}

	public static boolean canLoadMore(OrderListActivity activity) {
		return activity.hasMore;
	}

	// 返回当前页码，并将页码加一
	public static int nextPageIndex(OrderListActivity activity) {
		// This is a post-increment: after page 1 it returns 1 and leaves pageIndex at 2, so a
		// following loadOrders requests page 2.
		return activity.pageIndex++;
	}

	public static void loadOrders(OrderListActivity activity) {
		activity.requestOrders();
	}
}
