/*
 * Home fragment that pairs a banner ad pager with an expandable product list. onActivityCreated
 * binds views from the host activity. With network it queues a product request (service id 1)
 * through GetDataService; without network it starts ProductListLoadTask directly. onResult reads
 * the service id from result[0] and the payload list from result[1]: id 0 carries ads and id 1
 * products, and each starts a refresh task when the list is non-empty or a fallback task when it
 * is empty. Static get/set pairs let separate listener, handler and task classes read and replace
 * private state, including the banner index that advanceIndex wraps and the pager handler that
 * onResume reschedules.
 */
package com.brivovo.wanshida.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseFragment;
import com.brivovo.wanshida.service.GetDataService;
import com.brivovo.wanshida.tools.PagerIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.RecordEntry;
import unnamed.AdImageLoadTask;
import unnamed.AdPagerAdapter;
import unnamed.AdRefreshTask;
import unnamed.AdSwitchHandler;
import unnamed.AppUtils;
import unnamed.AutoScrollHandler;
import unnamed.DebugLog;
import unnamed.ImageLoader;
import unnamed.NetworkUtils;
import unnamed.ProductChildClickListener;
import unnamed.ProductExpandableAdapter;
import unnamed.ProductFragmentHandler;
import unnamed.ProductFragmentLoadHandler;
import unnamed.ProductFragmentTouchListener;
import unnamed.ProductGroupClickListener;
import unnamed.ProductGroupExpandListener;
import unnamed.ProductListLoadTask;
import unnamed.ProductListRefreshTask;
import unnamed.ResultCallback;
import unnamed.ServiceTask;
import unnamed.ShopDatabaseHelper;

/**
 * 首页
 */
public class ProductFragment extends BaseFragment implements ResultCallback {
	/**
	 * Started from onResult when service 0 returns a non-empty ad list, and cancelled in
	 * onDestroy.
	 */
	private AdRefreshTask adTask;
	private ShopDatabaseHelper bannerAdapter;
	private FrameLayout adLayout;
	private AutoScrollHandler pagerHandler;
	private TextView titleView;
	private Activity hostActivity;
	private ViewPager viewPager;
	/**
	 * Position of the shown banner within bannerItems; advanceIndex keeps it in 0..size-1. It is
	 * assigned only through setCurrentIndex, so it stays null until a helper class sets it.
	 */
	private AtomicInteger currentIndex;
	private View headerView;
	private PagerIndicator pagerIndicator;
	private AdPagerAdapter listHandler;
	private ProductFragment selfFragment;
	private ExpandableListView productListView;
	private ProductExpandableAdapter productAdapter;
	/**
	 * Created empty in onActivityCreated, handed to the adapter in setupAdapter, and nulled in
	 * onDestroy.
	 */
	private ArrayList productGroups;
	/**
	 * Product list delivered for service id 1; onResult stores it here before starting
	 * ProductListRefreshTask.
	 */
	private ArrayList pictureList;
	private ArrayList<RecordEntry> adList;
	private List bannerItems;
	private TextView picTitleView;
	private final String placeholder = "";
	private ImageLoader imageLoader;
	private AdImageLoadTask emptyAdTask;
	/**
	 * Fallback loader used both when the device is offline at start-up and when service 1 returns
	 * an empty list; the field keeps only the latest instance so onDestroy can cancel it.
	 */
	private ProductListLoadTask noNetTask;
	private ProductListRefreshTask picTask;
	/**
	 * Sent as the pageIndex request parameter; nothing in this class changes it from 1.
	 */
	private int pageIndex = 1;
	/**
	 * visible and isResumed are both set true in onResume and false in onPause; helpers read them
	 * through isFragmentVisible and isFragmentResumed.
	 */
	private boolean visible = true;
	private ExpandableListView.OnGroupClickListener groupClickListener = new ProductGroupClickListener(
			this);
	private ExpandableListView.OnChildClickListener childClickListener = new ProductChildClickListener(
			this);
	public Handler refreshHandler = new ProductFragmentHandler(this);
	public Handler switchHandler = new ProductFragmentLoadHandler(this);
	private boolean isResumed = false;
	private final Handler timerHandler = new AdSwitchHandler(this);
	/**
	 * Delay in milliseconds before the pager handler's message 0 fires after onResume.
	 */
	private int scrollInterval = 5000;
	private final String logTag = ProductFragment.class.getSimpleName();

	// accessors used by the listeners, handlers and tasks of this fragment

	public static View setHeaderView(ProductFragment fragment, View headerView) {
		// Each static setter stores its argument on the given fragment and returns that same
		// value, so a caller can assign and use it in one expression.
		fragment.headerView = headerView;
		return headerView;
	}

	public static ArrayList<RecordEntry> setAdList(ProductFragment fragment, ArrayList<RecordEntry> adList) {
		fragment.adList = adList;
		return adList;
	}

	public static List setBannerItems(ProductFragment fragment, List bannerItems) {
		fragment.bannerItems = bannerItems;
		return bannerItems;
	}

	public static AtomicInteger setCurrentIndex(ProductFragment fragment, AtomicInteger currentIndex) {
		fragment.currentIndex = currentIndex;
		return currentIndex;
	}

	public static AdImageLoadTask setEmptyAdTask(ProductFragment fragment, AdImageLoadTask emptyAdTask) {
		fragment.emptyAdTask = emptyAdTask;
		return emptyAdTask;
	}

	public static AutoScrollHandler setPagerHandler(ProductFragment fragment, AutoScrollHandler pagerHandler) {
		fragment.pagerHandler = pagerHandler;
		return pagerHandler;
	}

	public static AdPagerAdapter setListHandler(ProductFragment fragment, AdPagerAdapter listHandler) {
		fragment.listHandler = listHandler;
		return listHandler;
	}

	public static ProductExpandableAdapter getProductAdapter(ProductFragment fragment) {
		return fragment.productAdapter;
	}

	public static ShopDatabaseHelper setBannerAdapter(ProductFragment fragment, ShopDatabaseHelper bannerAdapter) {
		fragment.bannerAdapter = bannerAdapter;
		return bannerAdapter;
	}

	public static boolean setVisible(ProductFragment fragment, boolean visible) {
		fragment.visible = visible;
		return visible;
	}

	public static ExpandableListView getProductListView(ProductFragment fragment) {
		return fragment.productListView;
	}

	public static ArrayList setPictureList(ProductFragment fragment, ArrayList pictureList) {
		fragment.pictureList = pictureList;
		return pictureList;
	}

	public static Activity getHostActivity(ProductFragment fragment) {
		return fragment.hostActivity;
	}

	public static ViewPager getViewPager(ProductFragment fragment) {
		return fragment.viewPager;
	}

	public static PagerIndicator getPagerIndicator(ProductFragment fragment) {
		return fragment.pagerIndicator;
	}

	public static ArrayList<RecordEntry> getAdList(ProductFragment fragment) {
		return fragment.adList;
	}

	public static TextView getPicTitleView(ProductFragment fragment) {
		return fragment.picTitleView;
	}

	public static View getHeaderView(ProductFragment fragment) {
		return fragment.headerView;
	}

	public static ImageLoader getImageLoader(ProductFragment fragment) {
		return fragment.imageLoader;
	}

	public static String getLogTag(ProductFragment fragment) {
		return fragment.logTag;
	}

	public static List getBannerItems(ProductFragment fragment) {
		return fragment.bannerItems;
	}

	public static AdPagerAdapter getListHandler(ProductFragment fragment) {
		return fragment.listHandler;
	}

	public static AutoScrollHandler getPagerHandler(ProductFragment fragment) {
		return fragment.pagerHandler;
	}

	public static boolean isFragmentVisible(ProductFragment fragment) {
		return fragment.visible;
	}

	public static AtomicInteger getCurrentIndex(ProductFragment fragment) {
		return fragment.currentIndex;
	}

	public static Handler getTimerHandler(ProductFragment fragment) {
		return fragment.timerHandler;
	}

	public static void advanceIndexFor(ProductFragment fragment) {
		fragment.advanceIndex();
	}

	public static boolean isFragmentResumed(ProductFragment fragment) {
		return fragment.isResumed;
	}

	public static int getScrollInterval(ProductFragment fragment) {
		return fragment.scrollInterval;
	}

	public static ShopDatabaseHelper getBannerAdapter(ProductFragment fragment) {
		return fragment.bannerAdapter;
	}

	public static ArrayList getPictureList(ProductFragment fragment) {
		return fragment.pictureList;
	}

	public static ArrayList getProductGroups(ProductFragment fragment) {
		return fragment.productGroups;
	}

	public static void setupAdapterFor(ProductFragment fragment) {
		fragment.setupAdapter();
	}

	public static void requestAdsFor(ProductFragment fragment) {
		fragment.requestAds();
	}

	public static AdImageLoadTask getEmptyAdTask(ProductFragment fragment) {
		return fragment.emptyAdTask;
	}

	private void initViews() {
		// Views are looked up on the host activity, not on the fragment's own view. This relies on
		// hostActivity being set and the inflated layout being attached, which holds when called
		// from onActivityCreated.
		this.titleView = (TextView) hostActivity.findViewById(R.id.product_title_tv);
		this.titleView.setText(getString((R.string.index_fragment_title)));
		this.picTitleView = (TextView) hostActivity.findViewById(R.id.product_pic_title_tv);
		this.pagerIndicator = (PagerIndicator) getActivity().findViewById(
				R.id.pagerIndicator_picIndex);
		this.viewPager = (ViewPager) hostActivity.findViewById(R.id.product_viewpager);
		this.adLayout = (FrameLayout) hostActivity.findViewById(R.id.product_ad_fl);
		DisplayMetrics dmetrics = new DisplayMetrics();
		// Screen size goes into static AppUtils fields so other code, setupAdapter included, can
		// size things from it.
		hostActivity.getWindowManager().getDefaultDisplay().getMetrics(dmetrics);
		AppUtils.screenWidth = dmetrics.widthPixels;
		AppUtils.screenHeight = dmetrics.heightPixels;
		// The ad frame is made half as tall as the screen is wide, e.g. 1080 px wide gives 540 px;
		// with a zero width the layout's own params stay.
		if (AppUtils.screenWidth != 0) {
			LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.screenWidth / 2);
			adLayout.setLayoutParams(adParams);
		}
		this.productListView = (ExpandableListView) hostActivity
				.findViewById(R.id.product_fragment_expandablelistview);
		productListView.getId();
		productListView.setOnChildClickListener(childClickListener);
		productListView.setOnGroupClickListener(groupClickListener);
		this.titleView = (TextView) hostActivity.findViewById(R.id.product_title_tv);
		viewPager.setOnTouchListener(new ProductFragmentTouchListener(this));
	}

	private void setupAdapter() {
		// Third argument is a tenth of the screen height, e.g. 1920 px gives 192. Needs
		// productGroups and productListView from onActivityCreated, and both are null after
		// onDestroy; outside code reaches this only through setupAdapterFor.
		productAdapter = new ProductExpandableAdapter(hostActivity, productGroups,
				AppUtils.screenHeight / 10);
		productListView.setAdapter(productAdapter);
		productListView.setOnGroupExpandListener(new ProductGroupExpandListener(this));
	}

	private void requestProducts() {
		// Progress is shown before the request is queued, and the fragment is passed to
		// GetDataService.pushActivity ahead of addRequest.
		AppUtils.showProgress(hostActivity, "\u6b63\u5728\u83b7\u53d6\u6570\u636e...");
		GetDataService.pushActivity(selfFragment);
		Map<String, String> productParams = new HashMap<String, String>();
		productParams.put("pageIndex", String.valueOf(pageIndex));
		// Service id 1 here matches case 1 in onResult.
		GetDataService.addRequest(new ServiceTask(1, productParams));
	}

	private void requestAds() {
		// Service id 0 with no parameters; the reply is handled by case 0 in onResult. Called only
		// through requestAdsFor.
		GetDataService.addRequest(new ServiceTask(0));
	}

	private void advanceIndex() {
		// Increments first, then subtracts the list size once if the index has passed the last
		// banner.
		currentIndex.incrementAndGet();
		// wrap around to the first picture after the last one
		int size = bannerItems.size();
		// With 4 banners, index 3 becomes 4; 4 > 3, so 4 is subtracted to give 0. With an empty
		// list the size is 0, so the subtraction changes nothing.
		if (currentIndex.get() > size - 1) {
			currentIndex.getAndAdd(-size);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.product_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		DebugLog.logVerbose(logTag, "ProductFragment onActivityCreated!");
		// hostActivity and both lists must be set before initViews and any request, since those
		// use them.
		this.hostActivity = getActivity();
		DebugLog.logDebug(logTag, hostActivity.getClass().getName());
		selfFragment = this;
		imageLoader = new ImageLoader();
		productGroups = new ArrayList();
		adList = new ArrayList();
		initViews();
		if (NetworkUtils.isNetworkAvailable(hostActivity)) {
			requestProducts();
		} else {
			// Offline path: shows progress and a no-network toast, then loads through
			// ProductListLoadTask, the same task onResult uses for an empty product reply.
			AppUtils.showProgress(hostActivity);
			AppUtils.showOrUpdateToast(null, hostActivity.getString(R.string.no_network), hostActivity);
			noNetTask = new ProductListLoadTask(this, null);
			noNetTask.execute();
		}
	}

	@Override
	public void onDestroy() {
		// Nulling pagerHandler stops onResume from rescheduling pager messages. Each task that was
		// started gets cancel(true), and the list and view references are dropped, so the static
		// getters return null afterwards.
		pagerHandler = null;
		if (emptyAdTask != null) {
			emptyAdTask.cancel(true);
		}
		if (noNetTask != null) {
			noNetTask.cancel(true);
		}
		if (picTask != null) {
			picTask.cancel(true);
		}
		if (adTask != null) {
			adTask.cancel(true);
		}
		listHandler = null;
		productListView = null;
		productAdapter = null;
		productGroups = null;
		pictureList = null;
		adList = null;
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		visible = false;
		isResumed = false;
		super.onPause();
	}

	@Override
	public void onResume() {
		DebugLog.logDebug(logTag, "onResume");
		isResumed = true;
		this.visible = true;
		// removeMessages runs first so at most one message 0 is queued, then the message is
		// scheduled scrollInterval ms (5000) ahead.
		if (pagerHandler != null) {
			pagerHandler.removeMessages(0);
			pagerHandler.sendEmptyMessageDelayed(0, scrollInterval);
		}
		super.onResume();
	}

	@Override
	public void onResult(Object... result) {
		DebugLog.logInfo(logTag, "refresh");
		// result[0] must be an Integer service id; ids other than 0 and 1 are ignored.
		int serviceId = (Integer) result[0];
		switch (serviceId) {
		case 0:
			// Any exception in this branch, such as a failed cast of result[1], is caught and
			// dropped.
			try {
				adList = (ArrayList) result[1];
				// A non-empty ad list goes to AdRefreshTask; a null or empty one starts
				// AdImageLoadTask instead.
				if (adList != null && adList.size() > 0) {
					adTask = new AdRefreshTask(this, null);
					adTask.execute();
				} else {
					emptyAdTask = new AdImageLoadTask(this, null);
					emptyAdTask.execute();
				}
			} catch (Exception e) {
			}
			break;
		case 1:
			pictureList = (ArrayList) result[1];
			// The same split applies to products: data goes to ProductListRefreshTask, run with an
			// empty string argument, and no data falls back to ProductListLoadTask.
			if (pictureList != null && pictureList.size() > 0) {
				picTask = new ProductListRefreshTask(this, null);
				picTask.execute("");
			} else {
				noNetTask = new ProductListLoadTask(this, null);
				noNetTask.execute();
			}
			break;
		}
	}
}
