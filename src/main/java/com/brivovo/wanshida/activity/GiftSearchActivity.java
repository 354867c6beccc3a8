/*
 * Searches gifts by keyword, with a pop menu of two choices beside the search box.
 * requestSearchResults queues operation 37 with the URL-encoded keyword, integralCount, pageIndex
 * and wooGiftCount. onResult appends each page to resultList and adds the number of type 1 gifts
 * in that page to wooGiftCount, which is sent with the next request. onCreate only builds the
 * views and the pop menu and wires the listeners, so nothing is requested until
 * requestSearchResults is called, and the listeners change keyword, page and counters through the
 * static accessors.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;
import com.brivovo.wanshida.tools.PopMenu;
import com.brivovo.wanshida.tools.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.GiftListAdapter;
import unnamed.GiftListItemBean;
import unnamed.GiftSearchBackListener;
import unnamed.GiftSearchDropDownListener;
import unnamed.GiftSearchItemClickListener;
import unnamed.GiftSearchLoadMoreListener;
import unnamed.GiftSearchPopItemListener;
import unnamed.GiftSearchSubmitListener;
import unnamed.ResultCallback;
import unnamed.ServiceTask;

/*
 * 礼品搜索界面
 */
public class GiftSearchActivity extends BaseActivity implements ResultCallback {
	private final String TAG = GiftSearchActivity.class.getSimpleName();
	private Button leftButton;
	private TextView titleView;
	private TextView popView;
	private EditText searchInput;
	private Button searchButton;
	private PopMenu popMenu;
	private String[] popItems;

	private boolean hasMore = true;
	private String keyword;
	private List resultList;
	private XListView listView;
	private GiftListAdapter resultAdapter;
	private int pageIndex = 1;
	private final int pageSize = 8;

	/**
	 * Sent with every request; it stays 0 until setIntegralCount assigns it.
	 */
	private int integralCount;
	/**
	 * Running total of type 1 gifts across the pages received so far; only setWooGiftCount resets
	 * it.
	 */
	private int wooGiftCount = 0;

	private View wholeView;

	public static int setIntegralCount(GiftSearchActivity activity, int value) {
		activity.integralCount = value;
		return value;
	}

	/**
	 * Counts items whose gift type is 1; for types [1, 0, 1] it returns 2. Each element must be a
	 * GiftListItemBean, or the cast throws.
	 */
	private int countWooGifts(List list) {
		int count = 0;
		for (int i = 0; i < list.size(); i++) {
			if (((GiftListItemBean) list.get(i)).getGiftType() == 1)
				count++;
		}
		return count;
	}

	public static PopMenu getPopMenu(GiftSearchActivity activity) {
		return activity.popMenu;
	}

	public static String setKeyword(GiftSearchActivity activity, String value) {
		activity.keyword = value;
		return value;
	}

	public static int setPageIndex(GiftSearchActivity activity, int value) {
		activity.pageIndex = value;
		return value;
	}

	public static String[] getPopItems(GiftSearchActivity activity) {
		return activity.popItems;
	}

	public static int setWooGiftCount(GiftSearchActivity activity, int value) {
		activity.wooGiftCount = value;
		return value;
	}

	public static TextView getPopView(GiftSearchActivity activity) {
		return activity.popView;
	}

	public static EditText getSearchInput(GiftSearchActivity activity) {
		return activity.searchInput;
	}

	public static String getKeyword(GiftSearchActivity activity) {
		return activity.keyword;
	}

	public static List getResultList(GiftSearchActivity activity) {
		return activity.resultList;
	}

	public static GiftListAdapter getResultAdapter(GiftSearchActivity activity) {
		return activity.resultAdapter;
	}

	public static boolean hasMore(GiftSearchActivity activity) {
		return activity.hasMore;
	}

	public static int nextPageIndex(GiftSearchActivity activity) {
		return activity.pageIndex++;
	}

	public void requestSearchResults() {
		GetDataService.pushActivity(this);
		// Paging reopens only when a search starts again from page 1.
		if (pageIndex == 1) {
			this.hasMore = true;
		}

		Map map = new HashMap<String, String>();
		try {
			// Every Java platform supports UTF-8, so the catch below is not reached in practice.
			map.put("keywords", URLEncoder.encode(keyword, "UTF-8"));
			map.put("integralCount", String.valueOf(integralCount));
			map.put("pageIndex", String.valueOf(pageIndex));
			map.put("wooGiftCount", String.valueOf(wooGiftCount));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		GetDataService.addRequest(new ServiceTask(37, map));
	}

	@Override
	public void onResult(Object... args) {
		int operationId = (Integer) args[0];
		if (operationId != 37) {
			return;
		}

		AppUtils.dismissProgress();
		int code = (Integer) args[2];

		if (code == 1
				|| code == 3
				|| code == 2) {
			// On the first page a failure means no results, shown as the no_net background plus a
			// toast; on later pages it only ends paging.
			if (pageIndex == 1) {
				wholeView.setBackgroundResource(R.drawable.no_net);
				wholeView.setVisibility(View.VISIBLE);
				AppUtils.showToast(this, "未搜索到相关礼品");
			} else {
				AppUtils.showToast(this, "没有更多数据了");
				listView.onLoadMoreComplete(true);
				this.hasMore = false;
			}
		} else {
			if (args[1] != null) {
				// A successful payload hides the empty-state view that an earlier failed search
				// may have shown.
				wholeView.setVisibility(View.GONE);
				listView.setFooterVisible();
				List tmp = (List) args[1];
				// Fewer than 8 items ends paging; a full page leaves hasMore as it already was.
				if (tmp.size() < pageSize) {
					this.hasMore = false;
					listView.onLoadMoreComplete(true);
				} else {
					listView.onLoadMoreComplete(false);
				}
				// Updated before the rows are appended, so the next request reports every type 1
				// gift already shown.
				wooGiftCount = wooGiftCount + countWooGifts(tmp);
				resultList.addAll(tmp);
				if (resultList.size() > 0) {
					resultAdapter.notifyDataSetChanged();
				}
			} else {
				this.hasMore = false;
				listView.onLoadMoreComplete(true);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift_search);
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		titleView.setText(getString(R.string.gift_search_title));
		popView = (TextView) findViewById(R.id.gift_search_pop);
		searchInput = (EditText) findViewById(R.id.gift_search_content);
		searchButton = (Button) findViewById(R.id.gift_search_searchbtn);
		resultList = new ArrayList();
		listView = (XListView) findViewById(R.id.gift_search_listview);
		resultAdapter = new GiftListAdapter(this, resultList);
		listView.setAdapter(resultAdapter);
		wholeView = findViewById(R.id.gift_search_whole_view);

		// The offsets scale with screen width by integer division; a width of 1080 gives 51, 27
		// and 270.
		popMenu = new PopMenu(this, 0,
				AppUtils.screenWidth / 21, AppUtils.screenWidth / 40,
				AppUtils.screenWidth / 4, -5,
				5);
		popItems = new String[] { getString(R.string.gift_search_pop1),
				getString(R.string.gift_search_pop2) };
		popMenu.addItems(popItems);
		leftButton.setOnClickListener(new GiftSearchBackListener(this));
		popView.setOnClickListener(new GiftSearchDropDownListener(this));
		popMenu.setOnPopItemClickListener(new GiftSearchPopItemListener(this));

		searchButton.setOnClickListener(new GiftSearchSubmitListener(this));
		listView.setOnLoadMoreListener(new GiftSearchLoadMoreListener(this));
		// No request is made here; the first search runs only when requestSearchResults is called.
		listView.setOnItemClickListener(new GiftSearchItemClickListener(this));

	}

}
