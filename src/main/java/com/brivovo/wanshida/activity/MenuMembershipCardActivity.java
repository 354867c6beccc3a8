/*
 * Shows the signed-in user's membership card. onCreate copies the card level, card number, old
 * card number and point totals from the intent extras into an OrderInfo. When a network is present
 * it queues request 17 with GetDataService; otherwise it shows a no-network toast and starts a
 * CardSyncTask with the card level. onResult takes the OrderInfo returned for request 17, sets the
 * apply-update button from its refund state and starts a CardSyncTask with a key=value summary of
 * the card. fillCardInfo writes memberCard into the views, and the public static methods expose
 * the private fields and fillCardInfo to outside code.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;

import java.util.HashMap;
import java.util.Map;

import unnamed.CardLevelClickListener;
import unnamed.CardSyncTask;
import unnamed.CardUpdateClickListener;
import unnamed.MembershipCloseListener;
import unnamed.NetworkUtils;
import unnamed.AppConfig;
import unnamed.DebugLog;
import unnamed.AppUtils;
import unnamed.OrderInfo;
import unnamed.MemberCardResponse;
import unnamed.ResultCallback;
import unnamed.ServiceTask;
import unnamed.ShopDatabaseHelper;
import unnamed.ImageLoader;

/**
 * 我的会员卡
 * 
 * 
 */
public class MenuMembershipCardActivity extends BaseActivity implements
		ResultCallback {

	private final String tag = MenuMembershipCardActivity.class
			.getSimpleName();

	private MenuMembershipCardActivity activity;

	/**
	 * Replaced by a new instance each time a sync is started, either from onCreate when offline or
	 * from onResult.
	 */
	private CardSyncTask loadTask;

	private MemberCardResponse cardCache;

	private ImageLoader imageLoader;
	/**
	 * Card being shown, with its OrderInfo fields reused as set in onCreate: orderState holds the
	 * card level, orderId the card number, receiverName the old card number, payType the current
	 * points and deliveryType the total points. fillCardInfo also reads address, remark,
	 * receiverPhone and expressNo from it.
	 */
	private OrderInfo memberCard = null;

	private OrderInfo cachedCard = null;
	/**
	 * In this class it is read and written only through getIntergral and setIntergral.
	 */
	private int intergral = 0;;

	private int currentIntegral = 0;
	private int totalIntegral = 0;
	private int cardLevel = 0;

	private String cardNumber = "";

	private String oldCardNumber = "";
	/**
	 * Sampled once in onCreate and not updated if connectivity changes later; fillCardInfo uses it
	 * to choose between a server image URL and the card's stored expressNo value.
	 */
	private boolean hasNetwork = false;

	private boolean refreshing = false;

	private TextView titleBar;
	private Button leftButton;

	private Button applyUpdateButton;

	/**
	 * Set true when the returned card has refundState 1, which also hides the apply-update button.
	 */
	private boolean hasPendingUpdate = false;

	private TextView sortView;

	// Data layout
	/**
	 * 主屏显示内容
	 */
	private LinearLayout contentLayout;
	private ScrollView scrollView;
	/**
	 * 会员卡图片
	 */
	private ImageView cardImageView;
	/**
	 * 会员卡信息标题
	 */
	private TextView titleView;

	/**
	 * 优惠信息
	 */
	private TextView privilegeView;

	private TextView totalPointView;

	/**
	 * 积分
	 */
	private TextView currentPointView;
	/**
	 * 等级
	 */
	private TextView currentLevelView;
	/**
	 * 会员卡卡号
	 */
	private TextView cardNumView;
	/**
	 * 实体卡号
	 */
	private TextView entityCardView;

	private ShopDatabaseHelper cardDb;

	/**
	 * These static accessors take the activity instance explicitly and give outside code direct
	 * access to its private fields.
	 */
	public static boolean isNetworkAvailable(MenuMembershipCardActivity activity) {
		return activity.hasNetwork;
	}

	public static ShopDatabaseHelper getCardDb(MenuMembershipCardActivity activity) {
		return activity.cardDb;
	}

	public static int getCardLevel(MenuMembershipCardActivity activity) {
		return activity.cardLevel;
	}

	public static OrderInfo getMemberCard(MenuMembershipCardActivity activity) {
		return activity.memberCard;
	}

	public static OrderInfo getCachedCard(MenuMembershipCardActivity activity) {
		return activity.cachedCard;
	}

	public static MemberCardResponse getCardCache(MenuMembershipCardActivity activity) {
		return activity.cardCache;
	}

	public static LinearLayout getContentLayout(MenuMembershipCardActivity activity) {
		return activity.contentLayout;
	}

	public static String getTag(MenuMembershipCardActivity activity) {
		return activity.tag;
	}

	public static Button getApplyUpdateButton(MenuMembershipCardActivity activity) {
		return activity.applyUpdateButton;
	}

	public static int getIntergral(MenuMembershipCardActivity activity) {
		return activity.intergral;
	}

	public static MenuMembershipCardActivity getActivity(MenuMembershipCardActivity activity) {
		return activity.activity;
	}

	public static void setMemberCard(MenuMembershipCardActivity activity, OrderInfo value) {
		activity.memberCard = value;
	}

	public static void setCachedCard(MenuMembershipCardActivity activity, OrderInfo value) {
		activity.cachedCard = value;
	}

	public static void setCardCache(MenuMembershipCardActivity activity, MemberCardResponse value) {
		activity.cardCache = value;
	}

	public static void setIntergral(MenuMembershipCardActivity activity, int value) {
		activity.intergral = value;
	}

	/**
	 * Entry point for outside code to render memberCard; memberCard must be non-null at that
	 * point, because fillCardInfo dereferences it without a check.
	 */
	public static void callFillCardInfo(MenuMembershipCardActivity activity) {
		activity.fillCardInfo();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_membershipcard);

		DebugLog.logVerbose(tag, "MenuMembershipCardActivity onCreate!");

		activity = this;
		imageLoader = new ImageLoader();
		cardDb = new ShopDatabaseHelper(activity);

		// Each extra is read only when present, so absent keys keep the field defaults: 0 for the
		// numbers and an empty string for the card numbers.
		if (getIntent().hasExtra("cardLevel")) {
			cardLevel = getIntent().getIntExtra("cardLevel", 0);

		}

		if (getIntent().hasExtra("cardNumber")) {
			cardNumber = getIntent().getStringExtra("cardNumber");
		}

		if (getIntent().hasExtra("currentIntergral")) {
			currentIntegral = getIntent().getIntExtra("currentIntergral", 0);

		}

		if (getIntent().hasExtra("totalIntegral")) {
			totalIntegral = getIntent().getIntExtra("totalIntegral", 0);

		}

		if (getIntent().hasExtra("oldcardNumber")) {
			oldCardNumber = getIntent().getStringExtra("oldcardNumber");
		}

		initViews();
		// The card is built from the extras before the network check, so memberCard is non-null on
		// both paths below.
		memberCard = new OrderInfo();
		memberCard.setOrderState(cardLevel);
		memberCard.setOrderId(cardNumber);
		memberCard.setReceiverName(oldCardNumber);
		memberCard.setPayType(currentIntegral);
		memberCard.setDeliveryType(totalIntegral);
		// Connectivity is checked once here, and the result is kept in hasNetwork for later use by
		// fillCardInfo.
		hasNetwork = NetworkUtils.isNetworkAvailable(activity);
		if (hasNetwork) {
			requestMemberCard();
		} else {
			AppUtils.showOrUpdateToast(null, getString(R.string.no_network),
					activity);

			memberCard = new OrderInfo();
			memberCard.setOrderState(cardLevel);
			memberCard.setOrderId(cardNumber);
			memberCard.setReceiverName(oldCardNumber);
			memberCard.setPayType(currentIntegral);
			memberCard.setDeliveryType(totalIntegral);

			// Offline path: the task receives only the card level as text, so level 2 is passed as
			// "2".
			loadTask = new CardSyncTask(activity, null);
			loadTask.execute(String.valueOf(cardLevel));

		}
	}

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		// Top Bar
		scrollView = (ScrollView) findViewById(R.id.membershipcard_sc);
		contentLayout = (LinearLayout) findViewById(R.id.membershipcard_ll);
		cardImageView = (ImageView) findViewById(R.id.membershipcard_img_iv);
		titleBar = (TextView) findViewById(R.id.topbar_title_tv);
		titleBar.setText(getString(R.string.menu_membershipcard_title));
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new MembershipCloseListener(this));
		applyUpdateButton = (Button) findViewById(R.id.membershipcard_applyupdate_tv);
		// The apply-update button stays hidden until onResult decides from the refund state
		// whether to show it.
		applyUpdateButton.setVisibility(View.INVISIBLE);
		applyUpdateButton.setOnClickListener(new CardUpdateClickListener(this));
		sortView = (TextView) findViewById(R.id.membershipcard_sort_tv);
		sortView.setOnClickListener(new CardLevelClickListener(this));
		titleView = (TextView) findViewById(R.id.membershipcard_title_tv);
		privilegeView = (TextView) findViewById(R.id.membershipcard_privilege_tv);
		totalPointView = (TextView) findViewById(R.id.membershipcard_totalpoint_tv);
		currentPointView = (TextView) findViewById(R.id.membershipcard_currentpoint_tv);
		currentLevelView = (TextView) findViewById(R.id.membershipcard_currentlevel_tv);
		cardNumView = (TextView) findViewById(R.id.membershipcard_cardnum_tv);
		entityCardView = (TextView) findViewById(R.id.membershipcard_entitycard_tv);
	}

	/**
	 * 请求会员卡信息
	 */
	private void requestMemberCard() {
		// Without a logged-in user id, only a toast is shown and nothing is queued.
		if (AppUtils.currentUser == null || AppUtils.currentUser.getUserId() == null) {
			AppUtils.showOrUpdateToast(null, "您尚未登录，请先登录。", activity);
		} else {
			String uid = AppUtils.currentUser.getUserId();
			AppUtils.showProgress(activity);

			Map params = new HashMap();

			params.put("uid", uid);

			// Request code 17 is the value onResult switches on, and the map carries the user id
			// under the key uid.
			ServiceTask task = new ServiceTask(17, params);

			// Registers this activity with GetDataService before the task is queued; the answer
			// for code 17 is handled in onResult.
			GetDataService.pushActivity(activity);
			GetDataService.addRequest(task);
		}
	}

	private void fillCardInfo() {

		// The level title comes from the address field; when it is null or empty, the title view
		// keeps whatever text it already had.
		if (this.memberCard.getAddress() != null
				&& !"".equals(this.memberCard.getAddress())) {

			titleView.setText(this.memberCard.getAddress());
		}

		privilegeView.setText(this.memberCard.getRemark());
		// Current points come from payType and are shown as a plain number, so 120 is shown as
		// "120".
		currentPointView.setText(String.valueOf(this.memberCard.getPayType()));

		String temp = this.getString(R.string.menu_membershipcard_currentlevel);

		// The level resource is a format string; an empty or null address is passed as "" so the
		// placeholder is still filled.
		if (this.memberCard.getAddress() != null
				&& !"".equals(this.memberCard.getAddress())) {
			temp = String.format(temp, this.memberCard.getAddress());

		} else {
			temp = String.format(temp, "");
		}

		currentLevelView.setText(temp);

		temp = String.format(
				this.getString(R.string.menu_membershipcard_cardnum),
				this.memberCard.getOrderId());
		cardNumView.setText(temp);

		temp = this.getString(R.string.menu_membershipcard_entitycard);
		// A non-empty receiverName fills the entity-card line with the old card number; otherwise
		// the line shows the bind-entity-card prompt text.
		if (this.memberCard.getReceiverName() != null
				&& !"".equals(this.memberCard.getReceiverName())) {
			temp = String.format(temp, this.memberCard.getReceiverName());
			entityCardView.setText(temp);
		} else {

			temp = String
					.format(temp,
							this.getString(R.string.menu_membershipcard_bind_entitycard));
			entityCardView.setText(temp);
		}

	
		// Online, the image key is imageBaseUrl followed by receiverPhone; offline, expressNo is
		// used as the key unchanged. In both cases the view tag is set to the same key before
		// displayImageContent is called.
		if (hasNetwork) {
			cardImageView.setTag(AppConfig.imageBaseUrl
					+ this.memberCard.getReceiverPhone());

			imageLoader.displayImageContent(AppConfig.imageBaseUrl
					+ this.memberCard.getReceiverPhone(), cardImageView);

		} else {

			cardImageView.setTag(this.memberCard.getExpressNo());

			imageLoader
					.displayImageContent(this.memberCard.getExpressNo(),
							cardImageView);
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

		DebugLog.logInfo(tag, "refresh");

		// params is {result code, payload, error code}; both ints are unboxed here, outside the
		// try block, so a null or non-Integer entry throws before the switch.
		int result = (Integer) params[0];
		int errCode = (Integer) params[2];

		switch (result) {
		case 17:

			try {
				// A null payload leaves memberCard null, and nothing on screen changes.
				this.memberCard = (OrderInfo) params[1];

				if (memberCard != null) {

					contentLayout.setVisibility(View.VISIBLE);

					// A refundState of 1 marks an update already pending, so the apply-update
					// button is hidden; any other value shows the button.
					if (this.memberCard.getRefundState() == 1) {

						this.hasPendingUpdate = true;
						this.applyUpdateButton.setVisibility(View.INVISIBLE);

					} else {
						this.hasPendingUpdate = false;
						this.applyUpdateButton.setVisibility(View.VISIBLE);
					}

					// For example, payType 120, orderState 2 and orderId A001 give
					// "intergral=120,cardLevel=2,cardNumber=A001", and a receiverName of B9
					// appends ",oldcardNumber=B9".
					String cardCacheStr = "intergral="
							+ this.memberCard.getPayType() + ",cardLevel="
							+ this.memberCard.getOrderState() + ",cardNumber="
							+ this.memberCard.getOrderId();

					if (this.memberCard.getReceiverName() != null
							&& !"".equals(this.memberCard.getReceiverName())) {

						cardCacheStr += ",oldcardNumber="
								+ this.memberCard.getReceiverName();
					}

					// The summary string is handed to a new CardSyncTask; the views are not filled
					// directly in this method.
					loadTask = new CardSyncTask(activity, null);
					loadTask.execute(cardCacheStr);
				}

			} catch (Exception e) {

			}

			break;

		}
	}

}
