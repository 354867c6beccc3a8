/*
 * Shows the user's gift redemption records, filtered by the orderState key "all", "notcom" or
 * "fin". requestGiftOrders sends only pageIndex as operation 38. onResult takes the returned list
 * as allList, sorts each item into notCompleteList or finishedList by gift type and numeric state,
 * and then appendPage copies one page-sized slice of the chosen list into currentList, which backs
 * the adapter. The result also records the count of incomplete orders through ShopDatabaseHelper.
 * The static accessors let the radio and load-more listeners change orderState, pageIndex and
 * hasMore, and re-slice through filterOrders.
 */
package com.brivovo.wanshida.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import unnamed.GiftOrderAdapter;
import unnamed.GiftOrderListFinishClickListener;
import unnamed.GiftOrderListItem;
import unnamed.GiftOrderListLoadMoreListener;
import unnamed.GiftOrderRadioListener;
import unnamed.ResultCallback;
import unnamed.ServiceTask;
import unnamed.ShopDatabaseHelper;

/*
 * 用户兑换礼品的礼品记录列表界面
 */
public class GiftOrderListActivity extends BaseActivity implements
		ResultCallback {
	private final String TAG = GiftOrderListActivity.class.getSimpleName();
	private LinearLayout wholeView;
	private XListView listView;
	private RadioGroup radioGroup;
	private RadioButton allRadio;
	private RadioButton notCompleteRadio;
	private RadioButton finishedRadio;

	private boolean hasMore = true;

	private int pageIndex = 1;
	private int pageSize = 8;
	private Button leftButton;
	private TextView titleView;
	/**
	 * Filtering happens on the client; the server request carries no filter.
	 */
	private String orderState;// 礼品记录的过滤条件：全部或指定礼品记录(all,notcom,fin)

	private List allList;

	private List notCompleteList;
	private List finishedList;
	/**
	 * Backing list of the adapter; appendPage only ever adds to it, and nothing in this class
	 * clears it.
	 */
	private List currentList;
	private static GiftOrderListActivity instance;
	private GiftOrderAdapter adapter;
	/**
	 * Used only to save the incomplete order count for the current user.
	 */
	private ShopDatabaseHelper statsReporter;

	public static int setPageIndex(GiftOrderListActivity activity, int value) {
		activity.pageIndex = value;
		return value;
	}

	public static String setOrderState(GiftOrderListActivity activity,
			String value) {
		activity.orderState = value;
		return value;
	}

	private void requestGiftOrders() {
		AppUtils.showProgress(this);
		GetDataService.pushActivity(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("pageIndex", String.valueOf(pageIndex));

		GetDataService.addRequest(new ServiceTask(38, map));
	}

	public static void filterOrders(GiftOrderListActivity activity, String type,
			int index) {
		activity.appendPage(type, index);
	}

	/**
	 * Copies page index from the selected list into currentList. With pageSize 8 and 20 items,
	 * index 2 gives toIndex 16 < 20, so items 8 to 15 are copied and hasMore stays true. Index 3
	 * gives toIndex 24, which is clamped to 20, so items 16 to 19 are copied and hasMore becomes
	 * false. A toIndex exactly equal to the size also counts as the last page. The index must be
	 * at least 1 and (index - 1) * 8 must not exceed the size, otherwise subList throws.
	 */
	private void appendPage(String type, int index) {
		if (type.equals("all")) {
			int fromIndex = 0;
			int toIndex = index * pageSize;
			if (toIndex < allList.size()) {
				fromIndex = (index - 1) * pageSize;
				hasMore = true;
			} else {
				fromIndex = (index - 1) * pageSize;
				toIndex = allList.size();
				hasMore = false;
			}
			currentList.addAll(allList.subList(fromIndex, toIndex));
		} else if (type.equals("notcom")) {
			int fromIndex = 0;
			int toIndex = index * pageSize;
			if (toIndex < notCompleteList.size()) {
				fromIndex = (index - 1) * pageSize;
				hasMore = true;
			} else {
				fromIndex = (index - 1) * pageSize;
				toIndex = notCompleteList.size();
				hasMore = false;
			}
			currentList.addAll(notCompleteList.subList(fromIndex, toIndex));
		} else if (type.equals("fin")) {
			int fromIndex = 0;
			int toIndex = index * pageSize;
			if (toIndex < finishedList.size()) {
				fromIndex = (index - 1) * pageSize;
				hasMore = true;
			} else {
				fromIndex = (index - 1) * pageSize;
				toIndex = finishedList.size();
				hasMore = false;
			}
			currentList.addAll(finishedList.subList(fromIndex, toIndex));
		}
		// Any other type value appends nothing and leaves hasMore unchanged, but the footer is
		// still updated from it.
		listView.onLoadMoreComplete(!hasMore);
	}

	public static boolean hasMore(GiftOrderListActivity activity) {
		return activity.hasMore;
	}

	public static boolean setHasMore(GiftOrderListActivity activity, boolean val) {
		activity.hasMore = val;
		return val;
	}

	public static int nextPageIndex(GiftOrderListActivity activity) {
		// Post-increment returns the page in use and then advances the field.
		return activity.pageIndex++;
	}

	public static String getOrderState(GiftOrderListActivity activity) {
		return activity.orderState;
	}

	public static int getPageIndex(GiftOrderListActivity activity) {
		return activity.pageIndex;
	}

	private void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}

	public static void refreshAdapterStatic(GiftOrderListActivity activity) {
		activity.refreshAdapter();
	}

	public static XListView getListView(GiftOrderListActivity activity) {
		return activity.listView;
	}

	public static List getCurrentList(GiftOrderListActivity activity) {
		return activity.currentList;
	}

	@Override
	public void onResult(Object... args) {
		int operationId = (Integer) args[0];
		if (operationId != 38) {
			return;
		}
		AppUtils.dismissProgress();
		int code = (Integer) args[2];
		// Any failure code hides both the list and the filter radios and shows error layout 11 in
		// their place.
		if (code == 1
				|| code == 3
				|| code == 2) {
			listView.setVisibility(View.INVISIBLE);
			radioGroup.setVisibility(View.INVISIBLE);
			wholeView.removeAllViews();
			wholeView.addView(ErrorLayoutBuilder.buildErrorLayout(instance,
					11));
		} else {
			if (args[1] != null) {
				// The previous allList is replaced, but the two sublists are only appended to, so
				// they are never emptied before a new sort.
				allList = (List) args[1];
				DebugLog.printDebug(allList);
				DebugLog.logVerbose(TAG, "本次获取的数量为:"+allList.size());
				if (allList.size() > 0) {
					for (int i = 0; i < allList.size(); i++) {
						GiftOrderListItem item = (GiftOrderListItem) allList
								.get(i);
						// State arrives as a string; a non-numeric value makes parseInt throw
						// NumberFormatException.
						int state = Integer.parseInt(item.getState());
						// 礼品配送过程国富分两种：一般礼品和沃礼品
						if (item.getGiftType() == 0) {// 一般礼品
							// 状态大于4且不为7的算已完成
							if (state > 4 && state != 7) {
								finishedList.add(item);
							} else {
								notCompleteList.add(item);
							}
						}

						else if (item.getGiftType() == 1) {// 沃礼品
							// 状态大于6的算已完成
							if (state <= 6) {
								notCompleteList.add(item);
							} else {
								finishedList.add(item);
							}
						}

					}
					listView.setFooterVisible();
					// Slices the current filter at the current page so the first screen matches
					// the selected radio.
					appendPage(orderState, pageIndex);
					DebugLog.logVerbose(TAG, "currentList.size():"
							+ currentList.size());

					refreshAdapter();

					String extraInfo = "notcompletegift=" + notCompleteList.size();
					// Requires a logged-in currentUser; an empty result skips this along with the
					// footer and the slicing.
					statsReporter.saveUserExtraInfo(
							AppUtils.currentUser.getUserId(), 0, extraInfo);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift_order_list);
		instance = this;

		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);

		titleView.setText(getString(R.string.gift_order_title));
		wholeView = (LinearLayout) findViewById(R.id.gift_order_whole_view);

		radioGroup = (RadioGroup) findViewById(R.id.gift_order_radiogroup);
		statsReporter = new ShopDatabaseHelper(this);

		allRadio = (RadioButton) findViewById(R.id.gift_order_radion1);
		notCompleteRadio = (RadioButton) findViewById(R.id.gift_order_radion2);
		finishedRadio = (RadioButton) findViewById(R.id.gift_order_radion3);
		GiftOrderRadioListener listener = new GiftOrderRadioListener(this);
		allRadio.setOnCheckedChangeListener(listener);
		notCompleteRadio.setOnCheckedChangeListener(listener);
		finishedRadio.setOnCheckedChangeListener(listener);
		listView = (XListView) findViewById(R.id.gift_order_listview);
		allList = new ArrayList();

		notCompleteList = new ArrayList();
		finishedList = new ArrayList();

		currentList = new ArrayList();

		adapter = new GiftOrderAdapter(currentList, this);
		listView.setAdapter(adapter);
		leftButton.setOnClickListener(new GiftOrderListFinishClickListener(this));

		listView.setOnLoadMoreListener(new GiftOrderListLoadMoreListener(this));
		Intent intent = getIntent();
		// 兑换记录菜单可能会带有orderState
		if (intent.hasExtra("orderState")) {
			orderState = getIntent().getStringExtra("orderState");
			if (orderState.equals("all")) {
				allRadio.setChecked(true);
			} else if (orderState.equals("notcom")) {
				notCompleteRadio.setChecked(true);
			} else if (orderState.equals("fin")) {
				finishedRadio.setChecked(true);
			}

		}
		else {
			// Without the extra, the screen defaults to showing all records.
			orderState = "all";
			allRadio.setChecked(true);
		}

		requestGiftOrders();

	}
}
