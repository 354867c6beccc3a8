/*
 * Builds the "my account" tab for the user held in the global AppUtils.currentUser. onResume picks
 * the path: with a user and a network it calls AppUtils.loginUser with a SwitchStateListener;
 * offline it shows cached details through loadUserInfo; with no user it hides the panel and opens
 * LoginActivity for a result. onActivityCreated must run first, because it looks up every view and
 * creates the ShopDatabaseHelper that logout and refreshUserInfo use. Listeners and tasks receive
 * this fragment and reach its state and private methods through the static accessors.
 */
package com.brivovo.wanshida.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.ApplicationManager;
import com.brivovo.wanshida.custom.BaseFragment;

import unnamed.AccountSafeClickListener;
import unnamed.AddressManagerClickListener;
import unnamed.AllGiftOrderClickListener;
import unnamed.AllOrdersClickListener;
import unnamed.AppUtils;
import unnamed.CreditSwapClickListener;
import unnamed.DebugLog;
import unnamed.IntegralDetailClickListener;
import unnamed.LeaveMessageClickListener;
import unnamed.LoadUserInfoClickListener;
import unnamed.MembershipCardClickListener;
import unnamed.MyOrdersClickListener;
import unnamed.MyselfIntegralClickListener;
import unnamed.MyselfInfoClickListener;
import unnamed.NetworkUtils;
import unnamed.PendingGiftOrderClickListener;
import unnamed.ReloadClickListener;
import unnamed.ReservationClickListener;
import unnamed.ReservationListClickListener;
import unnamed.ShopDatabaseHelper;
import unnamed.SwitchStateListener;
import unnamed.UserExtra;
import unnamed.UserInfoRefreshTask;

public class MyselfFragment extends BaseFragment {

	/**
	 * Log tag used by the lifecycle logging and by the no-user branch of logout.
	 */
	private final String TAG = MyselfFragment.class.getSimpleName();

	private Activity activity;
	private LinearLayout myselfLayout;
	/**
	 * Created in onActivityCreated; logout and refreshUserInfo both call it, so neither may run
	 * before that point.
	 */
	private ShopDatabaseHelper userInfoManager;

	/**
	 * Holds the most recent extra info loaded for the current user; it stays null until
	 * refreshUserInfo finds a user.
	 */
	private UserExtra userIntegralInfo;

	private TextView titleText;
	private TextView firstStatText, secondStatText, thirdStatText,
			fourthStatText;
	private Button signButton, logoutButton, myInfoButton;
	private TextView emailText, nickNameText;
	private TextView exchangeFlagText;

	private LinearLayout addressLayout;
	private LinearLayout accountLayout;// 账户
	private LinearLayout myGiftLayout;// 我的礼品
	private LinearLayout orderLayout;// 我的订单
	private LinearLayout reserveLayout;// 我的预定
	private LinearLayout suggestionLayout;// 留言板
	private LinearLayout vipCardLayout;// 会员卡
	private LinearLayout notCompleteOrderLayout; // 未完成订单
	private LinearLayout currentIntegralLayout; // 当前积分
	private LinearLayout exchangeGiftLayout; // 已兑换礼品
	private LinearLayout totalIntegralLayout; // 总积分
	private LinearLayout integralDetailLayout;
	private LinearLayout integralExchangeLayout;

	/**
	 * Both of these return the same activity field.
	 */
	public static Activity getFragmentActivity(MyselfFragment fragment) {
		return fragment.activity;
	}

	public static Activity getParentActivity(MyselfFragment fragment) {
		return fragment.activity;
	}

	public static LinearLayout getIntegralDetailLayout(MyselfFragment fragment) {
		return fragment.integralDetailLayout;
	}

	public static LinearLayout getIntegralExchangeLayout(MyselfFragment fragment) {
		return fragment.integralExchangeLayout;
	}

	public static TextView getExchangeFlagText(MyselfFragment fragment) {
		return fragment.exchangeFlagText;
	}

	public static UserExtra getUserIntegralInfo(MyselfFragment fragment) {
		return fragment.userIntegralInfo;
	}

	public static ShopDatabaseHelper getUserInfoManager(MyselfFragment fragment) {
		return fragment.userInfoManager;
	}

	/**
	 * The invoke methods let outside code run the three private methods below.
	 */
	public static void invokeLoadUserInfo(MyselfFragment fragment) {
		fragment.loadUserInfo();
	}

	public static void invokeOpenLogin(MyselfFragment fragment) {
		fragment.openLogin();
	}

	public static void invokeRefreshUserInfo(MyselfFragment fragment) {
		fragment.refreshUserInfo();
	}

	/**
	 * Saves the user's info, plus QQ/Weibo info and Sina Weibo info only when each is bound. All saves run before currentUser is cleared. The toast and the login screen still
	 * follow when no user was set.
	 */
	public void logout() {
		if (AppUtils.currentUser != null) {
			userInfoManager.saveUserInfo();
			if (AppUtils.currentUser.isBindQq()) {
				userInfoManager.saveQqWeiboInfo();
			}
			if (AppUtils.currentUser.isBindSina()) {
				userInfoManager.saveSinaWeiboInfo();
			}
		} else {
			DebugLog.logError(TAG, "Utility.currentUser == null");
		}
		// The toast appears in both branches, including when no user was set.
		AppUtils.showToast(getActivity(), "注销成功");
		// Cleared only after the saves above, because they read the bound flags from this user.
		AppUtils.currentUser = null;

		Intent intent = new Intent(activity, LoginActivity.class);
		// The extra tells LoginActivity that it was opened by logout and not by openLogin.
		intent.putExtra("loginType", "fromMyselfFragmentLogout");
		// Passes whatever emailText shows. loadUserInfo fills that text from
		// currentUser.getUserEmail().
		intent.putExtra("userEmail", this.emailText.getText().toString());
		// Uses the same request code, 1, as openLogin, so a result cannot tell the two starts
		// apart by code.
		startActivityForResult(intent, 1);
	}

	/**
	 * Requires AppUtils.currentUser to be non-null, because both text fields read from it. It
	 * shows the panel and the cached email and nickname first, then starts UserInfoRefreshTask.
	 */
	private void loadUserInfo() {
		myselfLayout.setVisibility(View.VISIBLE);
		emailText.setText(AppUtils.currentUser.getUserEmail());
		nickNameText.setText(AppUtils.currentUser.getUserNickName());
		new UserInfoRefreshTask(this).execute();
	}

	private void openLogin() {
		// Hides the account panel so the previous user's details are not visible behind the login
		// screen.
		myselfLayout.setVisibility(View.GONE);
		Intent intent = new Intent(getActivity(), LoginActivity.class);
		intent.putExtra("loginType", "fromMyselfFragmentLogin");
		startActivityForResult(intent, 1);
	}

	/**
	 * Does nothing without a user. The counters are, in order: reservations, unfinished orders,
	 * exchanged gifts and current integral. The user's integral is then set to the current integral.
	 */
	private void refreshUserInfo() {
		if (AppUtils.currentUser != null) {
			// The counters are loaded by user id.
			userIntegralInfo = userInfoManager
					.loadUserExtraInfo(AppUtils.currentUser.getUserId());
			this.firstStatText.setText(String.valueOf(userIntegralInfo
					.getReserveCount()));
			this.secondStatText.setText(String.valueOf(userIntegralInfo
					.getNotCompleteOrder()));
			this.thirdStatText.setText(String.valueOf(userIntegralInfo
					.getExchangeGift()));
			this.fourthStatText.setText(String.valueOf(userIntegralInfo
					.getCurrentIntegral()));
			// The user's integral is copied from the same record, so the object and the fourth
			// counter agree.
			AppUtils.currentUser.setIntegral(userIntegralInfo
					.getCurrentIntegral());
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		DebugLog.logVerbose(TAG, "MyselfFragment onActivityCreated!");

		// Must be set before the lookups below, which all search the host activity's window.
		this.activity = getActivity();
		myselfLayout = (LinearLayout) activity
				.findViewById(R.id.myself_fragment_lin);
		// Creates the helper here; logout and refreshUserInfo depend on it.
		userInfoManager = new ShopDatabaseHelper(getActivity());

		// Registers the host activity with the app-wide ApplicationManager.
		ApplicationManager.getInstance().addActivity(this.activity);

		titleText = (TextView) this.activity.findViewById(R.id.myself_title_tv);
		titleText.setText(getString(R.string.myself_fragment_title));

		signButton = ((Button) this.activity.findViewById(R.id.myself_sign_btn));
		nickNameText = (TextView) this.activity
				.findViewById(R.id.myself_fragment_userNickName);
		emailText = (TextView) this.activity
				.findViewById(R.id.myself_fragment_userEmail);
		logoutButton = (Button) this.activity
				.findViewById(R.id.myself_fragment_loginout);
		myInfoButton = (Button) this.activity
				.findViewById(R.id.myself_fragment_myself_info);

		notCompleteOrderLayout = (LinearLayout) this.activity
				.findViewById(R.id.myself_fragment_notcomplete_order);
		currentIntegralLayout = (LinearLayout) this.activity
				.findViewById(R.id.myself_fragment_current_integral);
		exchangeGiftLayout = (LinearLayout) this.activity
				.findViewById(R.id.myself_fragment_exchange_gift);
		totalIntegralLayout = (LinearLayout) this.activity
				.findViewById(R.id.myself_fragment_total_integral);

		firstStatText = (TextView) this.activity
				.findViewById(R.id.myself_fragment_num1);
		secondStatText = (TextView) this.activity
				.findViewById(R.id.myself_fragment_num2);
		thirdStatText = (TextView) this.activity
				.findViewById(R.id.myself_fragment_num3);
		fourthStatText = (TextView) this.activity
				.findViewById(R.id.myself_fragment_num4);

		orderLayout = (LinearLayout) this.activity
				.findViewById(R.id.myself_fragment_order);
		reserveLayout = (LinearLayout) this.activity
				.findViewById(R.id.myself_fragment_reserve);
		myGiftLayout = (LinearLayout) this.activity
				.findViewById(R.id.myself_fragment_mygift);
		suggestionLayout = (LinearLayout) this.activity
				.findViewById(R.id.myself_fragment_suggestion);
		addressLayout = (LinearLayout) this.activity
				.findViewById(R.id.myself_fragment_address);
		vipCardLayout = (LinearLayout) this.activity
				.findViewById(R.id.myself_fragment_vipcard);
		integralDetailLayout = (LinearLayout) this.activity
				.findViewById(R.id.myself_fragment_integral_detail);
		integralExchangeLayout = (LinearLayout) this.activity
				.findViewById(R.id.myself_fragment_integral_exchange);
		exchangeFlagText = (TextView) this.activity
				.findViewById(R.id.myself_integral_exchange_flag);
		accountLayout = (LinearLayout) this.activity
				.findViewById(R.id.myself_account);

		// Every row and button gets its own listener instance bound to this fragment; the mapping
		// below is the only place that decides which screen each view opens.
		signButton.setOnClickListener(new LoadUserInfoClickListener(this));
		myGiftLayout.setOnClickListener(new AllGiftOrderClickListener(this));
		integralDetailLayout
				.setOnClickListener(new MyselfIntegralClickListener(this));
		integralExchangeLayout
				.setOnClickListener(new CreditSwapClickListener(this));
		exchangeGiftLayout.setOnClickListener(new MyOrdersClickListener(this));
		suggestionLayout
				.setOnClickListener(new LeaveMessageClickListener(this));
		addressLayout
				.setOnClickListener(new AddressManagerClickListener(this));
		myInfoButton.setOnClickListener(new MyselfInfoClickListener(this));
		orderLayout.setOnClickListener(new AllOrdersClickListener(this));
		reserveLayout.setOnClickListener(new ReservationClickListener(this));
		currentIntegralLayout
				.setOnClickListener(new PendingGiftOrderClickListener(this));
		totalIntegralLayout
				.setOnClickListener(new IntegralDetailClickListener(this));
		vipCardLayout.setOnClickListener(new MembershipCardClickListener(this));
		notCompleteOrderLayout
				.setOnClickListener(new ReservationListClickListener(this));
		accountLayout.setOnClickListener(new AccountSafeClickListener(this));
		// The logout button is given a ReloadClickListener.
		logoutButton.setOnClickListener(new ReloadClickListener(this));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.logVerbose(TAG, "MyselfFragment onCreate!");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		DebugLog.logVerbose(TAG, "MyselfFragment onCreateView!");

		// attachToRoot is false because the fragment manager attaches the view to the container.
		return inflater.inflate(R.layout.myself_fragment, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// For a logged-in user, a network check decides between an online login refresh and
		// showing cached details; with no user, the login screen opens.
		if (AppUtils.currentUser != null) {
			if (NetworkUtils.isNetworkAvailable(activity)) {
				AppUtils.loginUser(activity, new SwitchStateListener(this));
			} else {
				loadUserInfo();
			}
		} else {
			openLogin();
		}
	}
}
