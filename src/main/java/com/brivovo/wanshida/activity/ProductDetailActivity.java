/*
 * Shows one product's details, using the server's data when the request succeeds and the local
 * shop database when it fails. onCreate sets up the views and reads productId from the intent. It
 * checks the collection table to set the collect button, then queues a task with code 12. onResult
 * renders from the database through showLocalProduct when the error code is 1, 2 or 3; otherwise
 * it passes the server bean to ProductUpdateTask. Pressing back or calling finishWithResult sets
 * result code 19 first, but only when resultChanged is true. onResume refreshes the cart badge
 * count from the database when the badge is enabled. The static accessors expose views, data and
 * flags to other classes.
 */
package com.brivovo.wanshida.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;
import com.brivovo.wanshida.tools.BadgeView;
import com.brivovo.wanshida.tools.PagerIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AddToCartClickListener;
import unnamed.AppUtils;
import unnamed.CollectClickListener;
import unnamed.CollectResultHandler;
import unnamed.DebugLog;
import unnamed.LocalImageLoader;
import unnamed.ProductDetailBean;
import unnamed.ProductDetailButtonListener;
import unnamed.ProductImageClickListener;
import unnamed.ProductImagePagerAdapter;
import unnamed.ProductPageChangeListener;
import unnamed.ProductPagerRoundListener;
import unnamed.ProductUpdateTask;
import unnamed.ResultCallback;
import unnamed.ServiceTask;
import unnamed.ShareClickListener;
import unnamed.ShopDatabaseHelper;
import unnamed.ShopcartClickListener;

/**
 * 商品详情
 *
 */
public class ProductDetailActivity extends BaseActivity implements ResultCallback {

	private final String TAG = ProductDetailActivity.class.getSimpleName();
	private LinearLayout topbarLayout;
	private TextView titleView;// 页面标题
	private Button leftButton;// 左侧
	private Button rightButton;// 右侧
	private Button collectButton;// 收藏按钮
	private Button shopcartButton; // 加入购物车按钮
	private ProductDetailBean productData;// 商品详情bean
	private Button shareButton;// 分享按钮
	private ShopDatabaseHelper database;// 本地数据库
	private LocalImageLoader imageLoader;// 图片加载
	private ViewPager pager;// viewPager
	/**
	 * Pager pages, one inflated view per picture path; created in initViews and filled in
	 * showLocalProduct.
	 */
	private List views;
	private View itemView;// viewPager item
	/**
	 * False when the launching intent has fromType 0; onResume reads it to decide whether to
	 * update the badge.
	 */
	private boolean cartBadgeEnabled;// 是否显示购物车图标的badgeView
	private BadgeView badgeView;// 购物车badge
	private PagerIndicator pagerIndicator; // viewPager圆点
	private TextView nameView;// 商品名称TV
	private TextView priceView;// 商品价格tv
	private TextView originPriceView;// 商品原价
	private TextView contentView;// 商品主要内容
	/**
	 * Read from the productId extra in initViews; it is -1 when the extra is absent.
	 */
	private int productId;// 商品Id
	/**
	 * Starts from whether the collection table has a row for productId; setCollected lets other
	 * classes change it.
	 */
	private boolean collected;// 该商品是否已在收藏夹中
	private CollectResultHandler helper;
	/**
	 * finishWithResult reads this flag, and setResultChanged is the way other classes change it.
	 */
	private boolean resultChanged = false;// 为true时关闭页面前设置结果码
	private ProductDetailActivity activity;

	public static ViewPager getPager(ProductDetailActivity a) {
		return a.pager;
	}

	/**
	 * 去服务器请求商品详情
	 */
	private void requestProductDetail() {
		AppUtils.showProgress(this, "正在加载...");
		GetDataService.pushActivity(this);
		Map<String, String> request = new HashMap<String, String>();
		request.put("productId", String.valueOf(productId));
		GetDataService.addRequest(new ServiceTask(12, request));
	}

	public static boolean setResultChanged(ProductDetailActivity a, boolean resultChanged) {
		a.resultChanged = resultChanged;
		return resultChanged;
	}

	public static PagerIndicator getPagerIndicator(ProductDetailActivity a) {
		return a.pagerIndicator;
	}

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		topbarLayout = (LinearLayout) findViewById(R.id.productdetail_topbar_ll);
		// The top bar is resized only when the screen height is known. With a height of 1400,
		// integer division gives 1400 / 14 + 10 = 110.
		if (0 != AppUtils.screenHeight) {
			topbarLayout.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.screenHeight / 14 + 10));
		}
		titleView = (TextView) this.findViewById(R.id.topbar_title_tv);
		titleView.setText(this.getString(R.string.product_detail_title));
		leftButton = (Button) this.findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		rightButton = (Button) this.findViewById(R.id.topbar_right_btn);
		rightButton.setBackgroundResource(R.drawable.xml_shopcart_selector);
		rightButton.setVisibility(View.VISIBLE);
		collectButton = (Button) this.findViewById(R.id.product_detail_collect_btn);
		shareButton = (Button) this.findViewById(R.id.product_detail_share_btn);
		shopcartButton = (Button) this.findViewById(R.id.product_detail_shopcart_btn);
		nameView = (TextView) this.findViewById(R.id.product_detail_name_tv);
		priceView = (TextView) this.findViewById(R.id.product_detail_price_tv);
		originPriceView = (TextView) this.findViewById(R.id.product_detail_origin_price_tv);
		// setFlags replaces all the paint's flags with the strike-through flag alone.
		originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置原价的删除线
		contentView = (TextView) this.findViewById(R.id.product_detail_content_tv);
		pager = (ViewPager) findViewById(R.id.product_details_viewpager);
		// The pager takes a third of the screen height, for example 1400 / 3 = 466; with no check
		// for zero, a height of 0 gives 0.
		pager.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.screenHeight / 3));
		views = new ArrayList();
		badgeView = new BadgeView(this, rightButton);
		badgeView.setBadgePosition(2);
		badgeView.setBadgeCornerRadius(5);
		badgeView.setBadgeMargin(2);
		badgeView.setBadgeBackgroundColor(Color.parseColor("#ff8820"));
		badgeView.toggle();
		// fromType 0 hides the cart button, the cart icon and the badge, and stops onResume from
		// updating the badge. A missing extra (-1) or any other value keeps them.
		if ((getIntent().getIntExtra("fromType", -1)) == 0) {
			shopcartButton.setVisibility(View.INVISIBLE);
			rightButton.setVisibility(View.INVISIBLE);
			cartBadgeEnabled = false;
			badgeView.hide();
		} else
			cartBadgeEnabled = true;
		imageLoader = new LocalImageLoader();
		helper = new CollectResultHandler(this);
		database = new ShopDatabaseHelper(this);
		// Must be read before the database lookup below, because that query is built from it.
		productId = getIntent().getIntExtra("productId", -1);
		DebugLog.logVerbose(TAG, "商品详情页面，接收到的productId为:" + productId);
		// The where clause is built as text, so productId 5 gives productid='5'.
		collected = database.hasRecord(String.valueOf(productId), "collection", "productid='" + productId + "'");
		if (collected) {
			collectButton.setText("已收藏");
			collectButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.product_detail_collect_on, 0, 0, 0);
		} else {
			collectButton.setText("收藏");
			collectButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.product_detail_collect_off, 0, 0, 0);
		}
		pagerIndicator = (PagerIndicator) findViewById(R.id.pagerIndicator_picIndex);
		pagerIndicator.setOnRoundClickListener(new ProductPagerRoundListener(this));
		pager.setOnPageChangeListener(new ProductPageChangeListener(this));
		leftButton.setOnClickListener(new ProductDetailButtonListener(this));
		collectButton.setOnClickListener(new CollectClickListener(this));
		shopcartButton.setOnClickListener(new AddToCartClickListener(this));
		rightButton.setOnClickListener(new ShopcartClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
	}

	public static boolean setCollected(ProductDetailActivity a, boolean collected) {
		a.collected = collected;
		return collected;
	}

	/**
	 * 从本地数据库读取并显示商品详情
	 */
	private void showLocalProduct() {
		DebugLog.logVerbose(TAG, "从本地数据库加载商品详情...");
		productData = database.loadProductDetail(productId);

		// One pager page is inflated for each stored picture path, and its image view is tagged
		// with that path.
		final List list = productData.getPicSdPaths();
		if (null != list && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				itemView = LayoutInflater.from(this).inflate(R.layout.product_detail_viewpager_item, null);
				ImageView itemImageView = (ImageView) itemView.findViewById(R.id.product_detail_viewpager_item_img);
				itemImageView.setTag(list.get(i));
				imageLoader.display(1, (String) list.get(i), itemImageView);
				views.add(itemView);
				itemImageView.setOnClickListener(new ProductImageClickListener(this, itemImageView));
			}
			// The indicator gets one round per page, so it matches the pager's page count.
			pagerIndicator.setRoundCount(list.size());
			pager.setAdapter(new ProductImagePagerAdapter(this, views));
		} else {
			// Without picture paths, the pager shows the default icon as its background and gets
			// no adapter.
			pager.setBackgroundResource(R.drawable.default_icon);
			DebugLog.logDebug(TAG, "从数据库读取商品详情,该商品没有图片!");
		}
		nameView.setText(productData.getProductName());
		// The price and the market price each appear only when their flag is set, with a ￥ prefix;
		// a price of 12.5 shows as "￥12.5".
		if (productData.isShowPrice()) {
			priceView.setVisibility(View.VISIBLE);
			priceView.setText("￥" + productData.getPrice());
		} else
			priceView.setVisibility(View.GONE);
		if (productData.isShowOriginPrice()) {
			originPriceView.setVisibility(View.VISIBLE);
			originPriceView.setText("市场价 ￥" + productData.getOrgPrice());
		} else
			originPriceView.setVisibility(View.GONE);
		contentView.setText(productData.getContent());
		// The progress dialog opened in requestProductDetail is closed here on the local-database path.
		AppUtils.dismissProgress();
	}

	public static void finishWithResult(ProductDetailActivity a) {
		a.finishWithResult();
	}

	private void finishWithResult() {
		// Without the flag, no result is set, so the caller receives the platform's default
		// RESULT_CANCELED.
		if (resultChanged)
			this.setResult(19);
		finish();
	}

	public static boolean getCollected(ProductDetailActivity a) {
		return a.collected;
	}

	public static ProductDetailBean getProductData(ProductDetailActivity a) {
		return a.productData;
	}

	public static ShopDatabaseHelper getDatabase(ProductDetailActivity a) {
		return a.database;
	}

	public static CollectResultHandler getHelper(ProductDetailActivity a) {
		return a.helper;
	}

	public static int getProductId(ProductDetailActivity a) {
		return a.productId;
	}

	public static BadgeView getBadgeView(ProductDetailActivity a) {
		return a.badgeView;
	}

	public static ProductDetailActivity getActivity(ProductDetailActivity a) {
		return a.activity;
	}

	public static String getTag(ProductDetailActivity a) {
		return a.TAG;
	}

	public static Button getCollectButton(ProductDetailActivity a) {
		return a.collectButton;
	}

	public static void showLocalProduct(ProductDetailActivity a) {
		a.showLocalProduct();
	}

	/**
	 * 监听服务器返回结果。
	 * 
	 * @param args
	 *            任务码、返回的数据和错误码。
	 */
	@Override
	public void onResult(Object... args) {
		// Only task code 12 is handled, and the error code is read only inside that case.
		int response = (Integer) args[0];
		switch (response) {
		case 12:
			int code = (Integer) args[2];
			DebugLog.logVerbose(TAG, "商品详情,code:" + code);
			// Codes 1, 2 and 3 fall back to the database, while any other code, including 0, takes
			// the server path.
			if (code == 1 || code == 2 || code == 3) { // 请求失败时直接读取本地数据库
				DebugLog.logVerbose(TAG, "网络不给力啊，直接读取本地数据库");
				showLocalProduct();
			} else { // 正常从服务器返回数据，更新本地数据库
				DebugLog.logVerbose(TAG, "服务器返回数据正常，检查是否需要更新本地数据库");
				// A success code with a null payload leaves the screen as it is.
				if (null != args[1]) {
					productData = (ProductDetailBean) args[1];
					new ProductUpdateTask(this, productData).execute();
				}
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_detail);
		DebugLog.logVerbose(TAG, "ProductDetailActivity onCreate!");
		activity = this;
		// Views, the database and productId must be set up before requestProductDetail sends productId.
		initViews();
		requestProductDetail();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here, so the result code is set before the activity finishes;
		// other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithResult();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The badge shows the number of cart ids, so 3 ids show "3". A null or empty list hides
		// the badge and sets "0"; a non-empty list does not make a hidden badge visible again
		// here.
		if (cartBadgeEnabled) {
			DebugLog.logVerbose(TAG, "ProductDetailActivity onResume");
			List cartList = database.loadShopCartIds();
			if (null == cartList || cartList.size() == 0)
				badgeView.hide();
			badgeView.setText(null == cartList ? "0" : String.valueOf(cartList.size()));
		}
	}

}
