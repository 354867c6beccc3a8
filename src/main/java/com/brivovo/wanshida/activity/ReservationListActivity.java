/*
 * Shows a paged list of the current user's reservations, filtered by a server status of 1 or 2,
 * which the user picks from a popup menu on the title. onCreate runs initViews, bindListeners and
 * then loadReservations for page 1. ReservationListResponse and the listener classes work on the
 * shared state (the reservations list, the adapter, page and hasMore) through the static accessors
 * that take the activity. Changing the filter, or returning with request code 3 and result 100,
 * resets paging and reloads from page 1.
 */
package com.brivovo.wanshida.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.tools.PopMenu;
import com.brivovo.wanshida.tools.XListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReservationSummary;
import unnamed.ReservationTitleClickListener;
import unnamed.ReservationPopupOpenListener;
import unnamed.ReservationPopItemListener;
import unnamed.ReservationPopDismissListener;
import unnamed.ReservationItemClickListener;
import unnamed.ReservationLoadMoreListener;
import unnamed.ReservationListResponse;
import unnamed.ReservationAdapter;
import unnamed.HttpRequester;
import unnamed.NetworkUtils;
import unnamed.ErrorLayoutBuilder;
import unnamed.AppUtils;
import unnamed.UrlBuilder;

/**
 * 我的预约单
 * 
 */
public class ReservationListActivity extends BaseActivity {
	// 实例
	private static ReservationListActivity instance;
	// 页面控件
	private Button leftButton;
	private TextView titleView;
	private LinearLayout wholeView; // 最外层布局
	private XListView listView;
	private View upline;
	private LinearLayout coverView;
	private ReservationAdapter adapter;

	// 页面标题栏弹层
	private PopMenu popMenu;
	/**
	 * Two titles whose indexes match the popup items and the index passed to filterByStatus, so
	 * that index must be 0 or 1.
	 */
	private String[] titles;

	// 数据内容
	private int page = 1;
	/**
	 * The server status sent in the request; it starts at 1 to match the first title.
	 */
	private int status = 1;
	/**
	 * The same list object is given to the adapter, so changes made to it show after
	 * notifyDataSetChanged.
	 */
	private List<ReservationSummary> reservations;
	/**
	 * Cleared when a page loads offline or by the response through setHasMoreFor, and set back to
	 * true when the filter changes.
	 */
	private boolean hasMore = true;

	/**
	 * Null until initViews has run.
	 */
	public static ReservationListActivity getInstance() {
		
		return instance;
	}

	// 根据预约单状态刷新界面
	private void filterByStatus(int index) {
		// 刷新UI
		titleView.setText(titles[index]);

		// Index 0 maps to status 1 and index 1 to status 2; any other index keeps the previous
		// status.
		switch (index) {
		// 待确认
			case 0:
				status = 1;
				break;
			case 1:
				status = 2;
				break;

			default:
				break;
		}

		// Resets paging and empties the list before reloading, so rows from the old filter do not
		// mix with the new ones; the adapter is told first so the list shows empty while loading.
		hasMore = true;
		page = 1;
		reservations.clear();
		adapter.notifyDataSetChanged();
		loadReservations();
	}

	public static void closeActivity(ReservationListActivity rlA) {
		rlA.finishScreen();
	}
	public static void filterByStatusFor(ReservationListActivity rlA, int index){
		rlA.filterByStatus(index);
	}
	/**
	 * Assigns the flag and returns the value it was given.
	 */
	public static boolean setHasMoreFor(ReservationListActivity rlA, boolean has){
		return rlA.hasMore=has;
	}
	public static LinearLayout getCoverView(ReservationListActivity rlA){
		return rlA.coverView;
	}
	private void initViews() {

		// Set before the popup menu is built, because AppUtils.getScreenWidth receives instance.
		instance = this;

		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		titleView.setText(getResources().getString(
				R.string.reservation_list_title1));
		// Puts the drop-down icon to the right of the title text.
		titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.drop_down, 0);
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);

		coverView = (LinearLayout) findViewById(R.id.reserve_list_cover);

		upline = findViewById(R.id.reserve_list_upline);
		// ---------------------弹出菜单初始化--------------------------
		popMenu = new PopMenu(this, 0, 0, 0,
				AppUtils.getScreenWidth(instance), 0, 0);
		titles = new String[] { getString(R.string.reservation_list_title1),
				getString(R.string.reservation_list_title2) };
		popMenu.addItems(titles);

		// -----------------------预约单列表初始化---------------------------
		wholeView = (LinearLayout) findViewById(R.id.reservation_whole_view);
		listView = (XListView) findViewById(R.id.reservation_listview);
		// Raw ArrayList shared with the adapter created below.
		reservations = new ArrayList();
		adapter = new ReservationAdapter(this, reservations);
		listView.setAdapter(adapter);

	}
	public static View getUpline(ReservationListActivity rlA){
		return rlA.upline;
	}
	private void bindListeners() {
		leftButton.setOnClickListener(new ReservationTitleClickListener(this));

		titleView.setOnClickListener(new ReservationPopupOpenListener(this));

		// 弹出菜单选项点击事件侦听
		popMenu.setOnPopItemClickListener(new ReservationPopItemListener(this));
		// 弹出菜单消失事件侦听
		popMenu.setOnPopDismissListener(new ReservationPopDismissListener(this));
		// 列表选项点击事件
		listView.setOnItemClickListener(new ReservationItemClickListener(this));

		// 列表项加载更多侦听
		listView.setOnLoadMoreListener(new ReservationLoadMoreListener(this));

	}
	public static PopMenu getPopMenu(ReservationListActivity rlA){
		return rlA.popMenu;
	}
	public static boolean hasMore(ReservationListActivity rlA){
		return rlA.hasMore;
	}
	public static void reloadListFor(ReservationListActivity rlA){
		rlA.loadReservations();
	}
	/**
	 * When offline, page 1 replaces the whole layout with an error view, and a later page shows a
	 * toast, ends the load-more state and stops further paging. When online, the progress
	 * indicator is shown only for page 1, and the request carries the user id, status and page.
	 */
	private void loadReservations() {
		if (!NetworkUtils.isConnected(this)) {
			if (page == 1) {
				listView.setVisibility(View.GONE);
				wholeView.removeAllViews();
				wholeView.addView(ErrorLayoutBuilder.buildErrorLayout(instance,
						0));
				wholeView.setVisibility(View.VISIBLE);
			} else {
				AppUtils.showToast(instance, "没有更多数据了");
				listView.onLoadMoreComplete(true);
				hasMore = false;
			}
			return;
		}
		if (page == 1) {
			AppUtils.showProgress(this);
		}

		HttpRequester httpHelper = new HttpRequester();
		String url = UrlBuilder.buildShopUrl("getMyReserve",
				"uid", AppUtils.currentUser.getUserId(),
				"status", status + "", "page", page + "");
		// ReservationListResponse receives this activity and uses the static accessors to fill the
		// list.
		httpHelper.request(url, new ReservationListResponse(this));
	}
	public static TextView getTitleView(ReservationListActivity rlA){
		return rlA.titleView;
	}
	private void finishScreen() {
		this.finish();
	}
	public static List<ReservationSummary> getReservations(ReservationListActivity rlA){
		return rlA.reservations;
	}
	public static int nextPage(ReservationListActivity rlA){
		// Post-increment: the old page is returned and then the field moves on. For example, page
		// 1 returns 1 and leaves page at 2.
		return rlA.page++;
	}
	public static LinearLayout getWholeView(ReservationListActivity rlA){
		return rlA.wholeView;
	}
	public static XListView getListView(ReservationListActivity rlA){
		return rlA.listView;
	}
	public static ReservationAdapter getAdapter(ReservationListActivity rlA){
		return rlA.adapter;
	}
	public static int getPage(ReservationListActivity rlA){
		return rlA.page;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// status - 1 turns the status back into its menu index, for example status 2 becomes index
		// 1, so the current filter reloads from page 1.
		if (requestCode == 3 && resultCode == 100) {
			filterByStatus(status - 1);
		}
	}

	// 初始化

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reservation_list);
		// The views must exist before listeners are bound, and both before the first load.
		initViews();
		bindListeners();
		loadReservations();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed by finishing; other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishScreen();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
