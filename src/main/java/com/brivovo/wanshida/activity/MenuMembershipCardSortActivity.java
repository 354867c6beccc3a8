/*
 * Lets the user page through membership card types. onCreate takes the card level from the intent
 * extras or from the user's stored extra info. When offline it loads card types from
 * ShopDatabaseHelper; when online it queues request 36 with GetDataService. populatePages builds
 * one ViewPager page per card with its image, and showPage fills the page counter, the has-card
 * marker, the title and the summary for one index. onResult passes a non-empty list for request 36
 * to MembershipCardSortTask and adds error layouts by error code, while the static methods expose
 * the index, list, pager and page methods to outside code.
 */
package com.brivovo.wanshida.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;

import java.util.ArrayList;

import unnamed.SortCloseListener;
import unnamed.SortPrevClickListener;
import unnamed.SortNextClickListener;
import unnamed.SortPageChangeListener;
import unnamed.SortEmptyHandler;
import unnamed.MembershipCardSortTask;
import unnamed.ViewListPagerAdapter;
import unnamed.NetworkUtils;
import unnamed.AppConfig;
import unnamed.DebugLog;
import unnamed.ErrorLayoutBuilder;
import unnamed.AppUtils;
import unnamed.CartProduct;
import unnamed.UserExtra;
import unnamed.ResultCallback;
import unnamed.ServiceTask;
import unnamed.ShopDatabaseHelper;
import unnamed.ImageLoader;

/**
 * 
 * 卡种选择
 * 
 * 
 */
public class MenuMembershipCardSortActivity extends BaseActivity implements
		ResultCallback {

	private final String TAG = MenuMembershipCardSortActivity.class
			.getSimpleName();

	private MenuMembershipCardSortActivity activity;

	private MembershipCardSortTask loadTask;

	/**
	 * List of CartProduct entries, one per card type: productId is compared with cardLevel, and
	 * productName, summary, imageUrl and subtitle fill each page.
	 */
	private ArrayList cards = null;
	/**
	 * Index of the page being shown; in this class it changes only through the static accessors,
	 * so its callers must keep it within cardCount.
	 */
	private int currentIndex = 0;
	

	/**
	 * Set from cards.size() in populatePages and used as the denominator of the page counter.
	 */
	private int cardCount = 0;

	public static ArrayList getCards(MenuMembershipCardSortActivity activity) {
		return activity.cards;
	}

	public static ShopDatabaseHelper getCardDb(MenuMembershipCardSortActivity activity) {
		return activity.cardDb;
	}

	public static int getCurrentIndex(MenuMembershipCardSortActivity activity) {
		return activity.currentIndex;
	}

	public static void setCurrentIndex(MenuMembershipCardSortActivity activity, int index) {
		activity.currentIndex = index;
	}

	/**
	 * Post-increment: returns the index before incrementing, so at 2 it returns 2 and leaves 3.
	 */
	public static int getAndIncrementIndex(MenuMembershipCardSortActivity activity) {
		return activity.currentIndex++;
	}

	/**
	 * Also postfix: returns the current index and then decrements it, so at 2 it returns 2 and
	 * leaves 1.
	 */
	public static int getPreviousIndex(MenuMembershipCardSortActivity activity) {
		return activity.currentIndex--;
	}

	public static int getCardCount(MenuMembershipCardSortActivity activity) {
		return activity.cardCount;
	}

	public static ViewPager getViewPager(MenuMembershipCardSortActivity activity) {
		return activity.viewPager;
	}

	public static void callPopulatePages(MenuMembershipCardSortActivity activity) {
		activity.populatePages();
	}

	public static void showPageFor(MenuMembershipCardSortActivity activity, int pageIndex) {
		activity.showPage(pageIndex);
	}

	/**
	 * Card level as text, compared with each card's productId in showPage; while it is null, no
	 * card is marked as held.
	 */
	private String cardLevel = null;
	/** 界面元素 */
	private TextView titleView;
	private Button backButton;
	private ViewPager viewPager;
	private View pageView;

	private TextView cardTitleView;
	private TextView hasCardView;
	private TextView cardContentView;
	private TextView pageNumView;
	private LinearLayout prevLayout;
	private LinearLayout nextLayout;

	// 图片缓存
	private ImageLoader imageLoader;

	private String currentUrl;

	// 显示
	private LinearLayout contentLayout;
	private LinearLayout bottomLayout;

	private Intent intent = null;

	/**
	 * One inflated page per card, in the same order as cards, so page i of the ViewPager shows
	 * cards.get(i).
	 */
	private ArrayList pageViews;
	Handler handler = new SortEmptyHandler(this);

	private ShopDatabaseHelper cardDb;
	private UserExtra userCard;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_membershipcard_sort);

		DebugLog.logVerbose(TAG, "MenuMembershipCardSortActivity onCreate!");

		intent = getIntent();
		activity = this;
		cardDb = new ShopDatabaseHelper(activity);
		imageLoader = new ImageLoader();

		if (intent.hasExtra("cardLevel")) {
			cardLevel = intent.getStringExtra("cardLevel");
		}

		// For a null or non-empty level, if a user is logged in and stored extra info is found,
		// the stored card level replaces the value read from the intent.
		if (cardLevel == null || !"".equals(cardLevel)) {
			if (AppUtils.currentUser != null
					&& AppUtils.currentUser.getUserId() != null) {

				userCard = cardDb.loadUserExtraInfo(AppUtils.currentUser.getUserId());

				if (userCard != null) {
					cardLevel = String.valueOf(userCard.getCardLevel());

				}
			}

		}

		initViews();

		// Offline, the list comes from the local database; a missing or empty list shows error
		// layout type 0 instead of pages.
		if (!NetworkUtils.isNetworkAvailable(activity)) {

			boolean hasCard = cardDb.hasMembershipCards();
			if (hasCard) {
				DebugLog.logDebug(TAG, "DataBase has memebershipcard");

				cards = cardDb.loadMembershipCards();

				if (cards != null && cards.size() > 0) {

					populatePages();

				} else {
					contentLayout.addView(ErrorLayoutBuilder
							.buildErrorLayout(activity, 0));
				}

			} else {
				DebugLog.logDebug(TAG, "DataBase hasn't memebershipcard");

				contentLayout.addView(ErrorLayoutBuilder.buildErrorLayout(
						activity, 0));
			}

		} else {
			requestCardTypes();
		}

	}

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		// Top Bar
		viewPager = (ViewPager) findViewById(R.id.membershipcard_sort_viewpager);
		titleView = (TextView) this.findViewById(R.id.topbar_title_tv);
		titleView.setText(getString(R.string.menu_membershipcard_sort_title));
		backButton = (Button) this.findViewById(R.id.topbar_left_btn);
		backButton = (Button) this.findViewById(R.id.topbar_left_btn);
		backButton.setVisibility(View.VISIBLE);
		// Content Layout
		contentLayout = (LinearLayout) findViewById(R.id.membershipcard_sort_content_ll);
		bottomLayout = (LinearLayout) findViewById(R.id.membershipcard_sort_bottom_ll);
		cardTitleView = (TextView) findViewById(R.id.membershipcard_title_tv);
		hasCardView = (TextView) findViewById(R.id.membershipcard_hascard_tv);
		cardContentView = (TextView) findViewById(R.id.membershipcard_cardcontent_tv);

		backButton.setOnClickListener(new SortCloseListener(this));

		// Bottom Layout
		pageNumView = (TextView) findViewById(R.id.menu_membershipcard_pagenum_tv);
		prevLayout = (LinearLayout) findViewById(R.id.membershipcard_sort_prev_ll);
		prevLayout.setOnClickListener(new SortPrevClickListener(this));

		nextLayout = (LinearLayout) findViewById(R.id.membershipcard_sort_next_ll);
		nextLayout.setOnClickListener(new SortNextClickListener(this));

		viewPager.setOnPageChangeListener(new SortPageChangeListener(this));
	}

	/**
	 * 显示翻页
	 */
	private void showPage(int pageIndex) {

		// The counter is 1-based, so index 0 of 3 cards shows "1/3"; cards must be non-null and
		// pageIndex below its size, or the get calls throw.
		pageNumView.setText(pageIndex + 1 + "/" + this.cardCount);

		String productId = ((CartProduct) cards.get(pageIndex)).getProductId();

		// The has-card marker is shown only when the stored level text equals this card's
		// productId.
		if (this.cardLevel != null && this.cardLevel.equals(productId)) {

			hasCardView.setVisibility(View.VISIBLE);
		} else {
			hasCardView.setVisibility(View.INVISIBLE);
		}
		// 卡内容
		cardTitleView.setText(((CartProduct) cards.get(pageIndex))
				.getProductName());
		cardContentView.setText(((CartProduct) cards.get(pageIndex))
				.getSummary());
	}

	/**
	 * 请求会员卡种类
	 */
	private void requestCardTypes() {
		AppUtils.showProgress(activity, "正在努力加载...");

		// Request code 36 carries no parameters and matches the case handled in onResult.
		ServiceTask task = new ServiceTask(36);

		GetDataService.pushActivity(activity);
		GetDataService.addRequest(task);

	}

	private void populatePages() {

		// cardCount and the first page's text are set before the null check below, so cards must
		// already be non-empty; onCreate checks this before calling.
		cardCount = cards.size();
		this.showPage(0);
		bottomLayout.setVisibility(View.VISIBLE);

		this.pageViews = new ArrayList();
		if (cards != null && cards.size() > 0) {
			int size = cards.size();

			for (int i = 0; i < size; i++) {
				try {
					// If inflating a page runs out of memory, the method returns at once, leaving
					// the pages built so far unused and no adapter set.
					pageView = LayoutInflater.from(activity).inflate(
							R.layout.membershipcard_sort_viewpager_item, null);
				} catch (OutOfMemoryError err) {
					return;

				}

				ImageView imageView = (ImageView) pageView
						.findViewById(R.id.membershipcard_img_iv);
				try {

					// The network is checked per page: online, the image key is imageBaseUrl
					// followed by imageUrl; offline, the card's subtitle is used as the key. The
					// tag is set to the key before loading.
					if (NetworkUtils.isNetworkAvailable(activity)) {

						currentUrl = AppConfig.imageBaseUrl
								+ ((CartProduct) cards.get(i)).getImageUrl();
						if (currentUrl != null) {
							imageView.setTag(currentUrl);
							imageLoader.displayImageContent(currentUrl,
									imageView);
						}

					} else {

						currentUrl = ((CartProduct) cards.get(i)).getSubtitle();
						imageView.setTag(currentUrl);
						imageLoader.displayImageContent(currentUrl, imageView);

					}

				} catch (Exception e) {
					// 获取图片的时候出错了,显示默认就行
					e.printStackTrace();
				}

				// The page is added even when image loading threw, so the pages stay aligned with
				// cards by index.
				pageViews.add(pageView);
			}

			viewPager.setAdapter(new ViewListPagerAdapter(this, pageViews));
		}

	}

	/**
	 * handle result
	 * 
	 * @param params
	 *            {result, obj, msgCode}
	 */
	@Override
	public void onResult(Object... params) {

		int result = (Integer) params[0];

		int errCode = (Integer) params[2];

		switch (result) {
		case 36:

			cards = (ArrayList) params[1];
			// cards is replaced even when the payload is null or empty; only a non-empty list is
			// passed to MembershipCardSortTask.
			if (cards != null && cards.size() > 0) {

				loadTask = new MembershipCardSortTask(activity, null);

				loadTask.execute(cards);

			}

			// Error code 1 adds error layout type 0 and code 2 adds type 1; these checks run
			// whether or not a list arrived.
			if (errCode == 1) {
				contentLayout.addView(ErrorLayoutBuilder
						.buildErrorLayout(activity, 0));
			}
			if (errCode == 2) {
				contentLayout.addView(ErrorLayoutBuilder.buildErrorLayout(
						activity, 1));
			}

			break;

		}
	}
}
