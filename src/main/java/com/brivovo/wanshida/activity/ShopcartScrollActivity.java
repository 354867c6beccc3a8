/*
 * Shows the shopping cart as a scrolling list of every item, read from a local database. onCreate
 * runs initViews, bindListeners and loadCart. loadCart sends each cart product id with its update
 * time to GetDataService as task type 150, and onResult either reloads straight from the database
 * or saves the returned products and starts ShopcartLoadTask. reloadCart appends the database rows
 * to items, drops items that are not online, reverses the order and calls renderItems. Listener
 * classes share the items list, the views and the database helper through static getters, and the
 * back key writes items back to the database.
 */
package com.brivovo.wanshida.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ShopcartBackClickListener;
import unnamed.ShopcartSelectAllListener;
import unnamed.ShopcartDeleteClickListener;
import unnamed.ShopcartCheckoutClickListener;
import unnamed.ShopcartTruncateLayoutListener;
import unnamed.ShopcartQuantityWatcher;
import unnamed.ShopcartFocusListener;
import unnamed.ShopcartItemCheckListener;
import unnamed.ShopcartLoadTask;
import unnamed.DebugLog;
import unnamed.AppUtils;
import unnamed.ShopCartProduct;
import unnamed.ResultCallback;
import unnamed.ServiceTask;
import unnamed.ShopDatabaseHelper;
import unnamed.LocalImageLoader;

/**
 * 购物车滚动布局，商品项目全部展示，商品信息由数据库读取
 * 
 */
public class ShopcartScrollActivity extends BaseActivity implements
		ResultCallback {

	/** 实例 */
	public static ShopcartScrollActivity instance;

	private final String TAG = ShopcartScrollActivity.class.getSimpleName();
	/** 购物车管理器 */
	private ShopDatabaseHelper cartManager;
	/** 商品列表 */
	private List<ShopCartProduct> items;
	private LocalImageLoader imageLoader;

	/** 全选框的监听是否生效 */
	public boolean selectAllEnabled;

	private TextView titleView;
	private Button leftButton;

	private TextView totalCountView;
	private CheckBox selectAllBox;
	private LinearLayout itemsLayout;
	private RelativeLayout floatBar;

	private TextView totalPriceView;
	private TextView deleteView;
	private Button okButton;
	private LinearLayout headline;
	private ScrollView scrollView;

	public static List<ShopCartProduct> getItems(ShopcartScrollActivity ssA){
		return ssA.items;
	}
	public static ShopDatabaseHelper getCartManager(ShopcartScrollActivity ssA){
		return ssA.cartManager;
	}
	public static RelativeLayout getFloatBar(ShopcartScrollActivity ssA){
		return ssA.floatBar;
	}
	public static void renderItemsFor(ShopcartScrollActivity ssA){
		ssA.renderItems();
	}
	public static String getLogTag(ShopcartScrollActivity ssA){
		return ssA.TAG;
	}
	public static ScrollView getScrollView(ShopcartScrollActivity ssA){
		return ssA.scrollView;
	}
	public static LinearLayout getHeadline(ShopcartScrollActivity ssA){
		return ssA.headline;
	}
	public static TextView getTotalPriceView(ShopcartScrollActivity ssA){
		return ssA.totalPriceView;
	}
	public static CheckBox getSelectAllBox(ShopcartScrollActivity ssA){
		return ssA.selectAllBox;
	}

	private void initViews() {

		// 标题
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		totalCountView = (TextView) findViewById(R.id.shopcart_scroll_total_count);
		selectAllBox = (CheckBox) findViewById(R.id.shopcart_scroll_select_all);
		itemsLayout = (LinearLayout) findViewById(R.id.shopcart_scroll_lin);
		floatBar = (RelativeLayout) findViewById(R.id.shopcart_scroll_float_rl);
		totalPriceView = (TextView) findViewById(R.id.shopcart_scroll_total_price);
		deleteView = (TextView) findViewById(R.id.shopcart_scroll_delete);
		okButton = (Button) findViewById(R.id.shopcart_scroll_ok);
		headline = (LinearLayout) findViewById(R.id.shopcart_scroll_headline);
		scrollView = (ScrollView) findViewById(R.id.shopcart_scrollview);
		// Starts enabled; the field is public so that listener classes can switch the select-all
		// reaction off and on.
		selectAllEnabled = true;

		// The helper and the items list must exist before loadCart runs at the end of onCreate.
		cartManager = new ShopDatabaseHelper(this);
		items = new ArrayList<ShopCartProduct>();
		imageLoader = new LocalImageLoader();

		titleView.setText(getString(R.string.menu_shopcard_title));
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
	}

	private void bindListeners() {

		leftButton.setOnClickListener(new ShopcartBackClickListener(this));

		selectAllBox.setOnCheckedChangeListener(new ShopcartSelectAllListener(
				this));

		deleteView.setOnClickListener(new ShopcartDeleteClickListener(this));

		okButton.setOnClickListener(new ShopcartCheckoutClickListener(this));

	}

	private void loadCart() {

		// Each entry is a Map holding "productid" and "update_time".
		List productIdList = cartManager.loadShopCartIds();
		DebugLog.logVerbose(TAG, "productIdList.size:"
				+ (productIdList == null ? 0 : productIdList.size()));

		if (productIdList.size() > 0) {

			// Builds "id/time," for each row, for example "12/t1,15/t2,". The trailing comma is
			// cut below, which needs at least one row, and the size check above guarantees it.
			StringBuffer idVersion = new StringBuffer();
			Map item = null;
			for (int i = 0; i < productIdList.size(); i++) {
				item = (Map) productIdList.get(i);
				idVersion.append((String) item.get("productid") + "/");
				idVersion.append(AppUtils.formatUpdateTime((String) item
						.get("update_time")) + ",");
			}
			String ids = idVersion.toString();
			fetchDishes(ids.substring(0, ids.length() - 1));
		} else {

			// An empty cart sends no request; it shows a toast, an empty background and hides the
			// headline.
			AppUtils.showToast(ShopcartScrollActivity.this, "购物车暂无商品");
			scrollView.setBackgroundResource(R.drawable.no_net);
			headline.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * 只加载发生变化的商品信息
	 * 
	 * @param dishDatas
	 *            所有需要加载信息的商品id及更新时间（带版本号）
	 */
	private void fetchDishes(String dishDatas) {
		// Shows the progress indicator; onResult dismisses it when task type 150 comes back.
		AppUtils.showProgress(ShopcartScrollActivity.this, "正在获取数据...");
		GetDataService.pushActivity(this);
		Map extraMap = new HashMap();
		extraMap.put("dishUrl", dishDatas);
		// The type 150 must match the case handled in onResult.
		GetDataService.addRequest(new ServiceTask(
				150, extraMap));
	}

	/**
	 * 将在线的商品信息展示到列表容器
	 */
	private void renderItems() {

		// Prefixes the fullwidth yen sign used for prices, and the total counts only selected
		// items.
		totalPriceView.setText("\uFFE5" + getTotalPrice());
		// Shows the size of the whole list, not the number of selected items.
		totalCountView.setText(items.size() + "");

		// Rebuilds every row from scratch on each call, so the old rows and their listeners are
		// dropped.
		itemsLayout.removeAllViews();

		for (int i = 0; i < items.size(); i++) {

			// Items that are not online get no row, but later rows still use their real positions
			// in items.
			if (items.get(i).isOnline()) {

				View view = LayoutInflater.from(this).inflate(
						R.layout.shopcart_scroll_item, null);
				// The tag is the position in items, which lets the listeners built with this view
				// find their item.
				view.setTag(i);

				ImageView image = (ImageView) view
						.findViewById(R.id.shopcart_scroll_item_image);
				TextView title = (TextView) view
						.findViewById(R.id.shopcart_scroll_item_title);
				TextView price = (TextView) view
						.findViewById(R.id.shopcart_scroll_item_price);
				TextView content = (TextView) view
						.findViewById(R.id.shopcart_scroll_item_content);
				// Only on API level 11 and above is the content view given a layout listener.
				if (Build.VERSION.SDK_INT >= 11) {

					content.getViewTreeObserver().addOnGlobalLayoutListener(
							new ShopcartTruncateLayoutListener(this, content));

				}
				EditText num = (EditText) view
						.findViewById(R.id.shopcart_scroll_item_count);

				CheckBox checkBox = (CheckBox) view
						.findViewById(R.id.shopcart_scroll_item_select);

				image.setTag((items.get(i).getPicPath()));

				imageLoader.display(2, items.get(i).getPicPath(), image);

				// 标题
				title.setText(items.get(i).getTitle());
				// 价格
				price.setText("\uFFE5"
						+ items.get(i).getPrice());
				// 内容
				content.setText(items.get(i).getContent());
				// 物品数量
				num.setText(items.get(i).getCount() + "");

				// 增加购物数量
				num.addTextChangedListener(new ShopcartQuantityWatcher(this,
						view));
				num.setOnFocusChangeListener(new ShopcartFocusListener(this,
						num));

				// 增加checkbox点击事件
				checkBox.setOnCheckedChangeListener(new ShopcartItemCheckListener(this, view));
				// 重绘checkbox，防止混乱
				if (items.get(i).isSelected()) {

					checkBox.setChecked(true);
				} else {

					checkBox.setChecked(false);
				}

				// 添加至列表容器
				itemsLayout.addView(view);
			}
		}
	}

	/**
	 * Adds count times price for each selected item. For example, two of "3.5" plus one of "10"
	 * gives 17.0. A price that cannot be parsed is logged, and the total reached so far is
	 * returned; an empty list gives 0.
	 */
	public double getTotalPrice() {

		double total = 0;
		int count = 0;
		try {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).isSelected()) {
					count = items.get(i).getCount();
					total += count
							* Double.parseDouble(items.get(i).getPrice());
				}
			}
		} catch (Exception e) {
			DebugLog.logError(TAG, "字符串--->数字 出现异常");
		}

		return total;
	}

	/**
	 * 获取已选中的商品项个数
	 * 
	 * @return 已选中的商品项个数
	 */
	public int getSelectedCount() {
		// Counts the items flagged as selected.
		int count = 0;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isSelected()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * False for a null or empty list, so an empty cart never reports all selected.
	 */
	public boolean isAllSelected() {
		return (items != null) && (items.size() > 0)
				&& getSelectedCount() == items.size();
	}

	/**
	 * Returns true as soon as a selected item has a count of 0.
	 */
	public boolean hasUnpricedSelected() {

		boolean hide = false;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isSelected()
					&& items.get(i).getCount() == 0) {
				hide = true;
				break;
			}
		}
		return hide;
	}

	/**
	 * Appends without clearing, so a caller must clear items first, as onActivityResult does.
	 */
	public void reloadCart() {

		List purchaseList = cartManager.loadShopCart();
		if (purchaseList != null) {
			items.addAll(purchaseList);
		}

		// After each removal i is stepped back, so the element that moves into slot i is also
		// checked. For example, with [A, B off, C off], B is removed at 1 and C is then checked at
		// 1.
		for (int i = 0; i < items.size(); i++) {
			if (!items.get(i).isOnline()) {
				items.remove(i);
				i--;
			}
		}

		if (items.size() > 0) {

			// Reverses the list in place, so rows show in the opposite order to the database list.
			Collections.reverse(items);
			renderItems();
		} else {
			AppUtils.showToast(ShopcartScrollActivity.this, "购物车暂无商品");
			scrollView.setBackgroundResource(R.drawable.no_net);
			headline.setVisibility(View.INVISIBLE);
		}

	}

	@Override
	public void onResult(Object... params) {

		// params[0] is the task type, params[1] the returned product list and params[2] an Integer
		// status.
		int taskType = (Integer) (params[0]);
		switch (taskType) {
			case 150:
				AppUtils.dismissProgress();
				Integer status = (Integer) params[2];

				// Statuses 1, 2 and 3 reuse the stored cart through reloadCart. Any other status
				// stores the returned products under "shopcart" and loads them with
				// ShopcartLoadTask; when the list is null or empty nothing more happens.
				if (status == 1 || status == 2 || status == 3) {

					reloadCart();
				} else {
					if (params[1] != null) {
						List dishes = (List) params[1];
						if (dishes.size() > 0) {
							cartManager
									.updateProducts(
											dishes,
											"shopcart",
											1);
							new ShopcartLoadTask(this, dishes).execute();
						}
					}

				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DebugLog.logVerbose(TAG, "requestCode:" + requestCode + ",resultCode:"
				+ resultCode);

		// Any result except 10 resets the screen and reloads the cart; unchecking select-all here
		// also goes through its change listener.
		if (resultCode != 10) {
			items.clear();
			selectAllBox.setChecked(false);
			loadCart();
			floatBar.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		super.setContentView(R.layout.shopcart_scrollview);
		// Set before initViews so that code using the static instance finds it.
		instance = this;
		initViews();
		bindListeners();
		loadCart();
	}

	/**
	 * 存储购物车中商品，记录其选中状态
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Saves items and their selection state before the default back handling finishes the
			// screen.
			cartManager.updateShopCart(items);
		}
		return super.onKeyDown(keyCode, event);

	}
}
