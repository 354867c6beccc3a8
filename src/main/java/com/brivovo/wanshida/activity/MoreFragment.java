/*
 * Builds the "more" tab: it shows the app version and starts an update check with it, fills a
 * four-page image banner whose images load from URLs built on AppConfig.imageBaseUrl, wires the
 * menu rows to click listeners, and requests a shop QR code. Listeners, tasks, the handler and the
 * callbacks all receive this fragment and reach its private state through the static
 * get/set/invoke methods. onActivityCreated must run before onResume, because it sets activity and
 * viewPager through initViews. Each onResume starts a new banner thread, and onStop interrupts the
 * latest one.
 */
package com.brivovo.wanshida.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.ApplicationManager;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.custom.BaseFragment;
import com.brivovo.wanshida.tools.PagerIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.AboutUsClickListener;
import unnamed.AppShareClickListener;
import unnamed.BannerCallback;
import unnamed.BannerPagerAdapter;
import unnamed.BannerSwitchTask;
import unnamed.CancelClickListener;
import unnamed.ChangingLogHandler;
import unnamed.CheckUpdateClickListener;
import unnamed.CheckUpdateTask;
import unnamed.DebugLog;
import unnamed.HttpRequester;
import unnamed.ImageLoader;
import unnamed.ImageSwitchRunnable;
import unnamed.NetworkUtils;
import unnamed.AppConfig;
import unnamed.OpenLinkClickListener;
import unnamed.QrCodeInfo;
import unnamed.TimerHandler;
import unnamed.UserProfile;
import unnamed.PrivacyPageClickListener;
import unnamed.CopyrightPageClickListener;
import unnamed.HelpPageClickListener;
import unnamed.WebPageGroupClickListener;

public class MoreFragment extends BaseFragment {

	/**
	 * Log tag, also handed out through getTag(MoreFragment).
	 */
	private final String TAG = MoreFragment.class.getSimpleName();
	private LinearLayout updateLayout; // 版本更新ll
	private TextView versionText;
	private String versionName;
	private TextView titleText;
	private TextView dialogMessage;
	private ImageView qrcImage; // 二维码图片
	private ImageView versionImage;
	private QrCodeInfo updateInfoLoader;
	private UserProfile versionInfo;
	private Dialog progressDialog;
	private Button cancelButton;
	private Button sureButton;

	private BaseActivity activity;
	private Intent intent;
	private Timer autoSwitchTimer;
	private CheckUpdateTask versionTask;

	/**
	 * Boxed Boolean starting as true; only setAutoSwitch changes it, and getAutoSwitch reads it.
	 */
	private Boolean autoSwitch = true;
	private ImageLoader imageLoader;
	private ViewPager viewPager;
	private PagerIndicator pageIndicator;
	private List itemViews;
	private View firstItemView, secondItemView, thirdItemView, fourthItemView;
	private ImageView firstImage, secondImage, thirdImage, fourthImage;
	/**
	 * Refreshed from NetworkUtils on every onResume and forced to false in onStop.
	 */
	private boolean networkAvailable = true;
	private boolean paused = false;
	/**
	 * Set to 3 by startCountdown; only decrementCountdown lowers it.
	 */
	private int countdown = 0; // 倒计时
	/**
	 * Built at field initialisation with this fragment, so it exists before any lifecycle callback
	 * runs.
	 */
	private Handler handler = new TimerHandler(this);
	private BannerSwitchTask countdownTask = null;
	private Thread switchThread;

	private ChangingLogHandler updateListener;

	/**
	 * Creates updateListener at construction time, so getUpdateListener never returns null.
	 */
	public MoreFragment() {
		updateListener = new ChangingLogHandler(this);
	}

	/**
	 * Each static accessor below takes the fragment explicitly and reads or writes one private
	 * field, so code outside the class can reach that state.
	 */
	public static Boolean getAutoSwitch(MoreFragment fragment) {
		return fragment.autoSwitch;
	}

	public static UserProfile getVersionInfo(MoreFragment fragment) {
		return fragment.versionInfo;
	}

	public static boolean isPaused(MoreFragment fragment) {
		return fragment.paused;
	}

	public static TextView getUpdateMessageView(MoreFragment fragment) {
		return fragment.dialogMessage;
	}

	public static Button getCancelButton(MoreFragment fragment) {
		return fragment.cancelButton;
	}

	public static Button getSureButton(MoreFragment fragment) {
		return fragment.sureButton;
	}

	public static ImageView getVersionImage(MoreFragment fragment) {
		return fragment.versionImage;
	}

	public static TextView getVersionText(MoreFragment fragment) {
		return fragment.versionText;
	}

	public static Handler getHandler(MoreFragment fragment) {
		return fragment.handler;
	}

	public static String getTag(MoreFragment fragment) {
		return fragment.TAG;
	}

	/**
	 * These four accessors all return the same activity field, which stays null until
	 * onActivityCreated runs.
	 */
	public static BaseActivity getBaseActivity(MoreFragment fragment) {
		return fragment.activity;
	}

	public static BaseActivity getParentActivity(MoreFragment fragment) {
		return fragment.activity;
	}

	public static BaseActivity getOwnerActivity(MoreFragment fragment) {
		return fragment.activity;
	}

	public static BaseActivity getHostActivity(MoreFragment fragment) {
		return fragment.activity;
	}

	public static boolean isNetworkAvailable(MoreFragment fragment) {
		return fragment.networkAvailable;
	}

	public static ChangingLogHandler getUpdateListener(MoreFragment fragment) {
		return fragment.updateListener;
	}

	public static View getFirstItemView(MoreFragment fragment) {
		return fragment.firstItemView;
	}

	public static View getSecondItemView(MoreFragment fragment) {
		return fragment.secondItemView;
	}

	public static View getThirdItemView(MoreFragment fragment) {
		return fragment.thirdItemView;
	}

	public static View getFourthItemView(MoreFragment fragment) {
		return fragment.fourthItemView;
	}

	public static QrCodeInfo getUpdateInfoLoader(MoreFragment fragment) {
		return fragment.updateInfoLoader;
	}

	public static ImageView getQrcImage(MoreFragment fragment) {
		return fragment.qrcImage;
	}

	public static ImageLoader getImageLoader(MoreFragment fragment) {
		return fragment.imageLoader;
	}

	public static int getCountdown(MoreFragment fragment) {
		return fragment.countdown;
	}

	public static Timer getAutoSwitchTimer(MoreFragment fragment) {
		return fragment.autoSwitchTimer;
	}

	public static BannerSwitchTask getCountdownTask(MoreFragment fragment) {
		return fragment.countdownTask;
	}

	public static Dialog getProgressDialog(MoreFragment fragment) {
		return fragment.progressDialog;
	}

	public static CheckUpdateTask getVersionTask(MoreFragment fragment) {
		return fragment.versionTask;
	}

	public static String getVersionName(MoreFragment fragment) {
		return fragment.versionName;
	}

	public static List getItemViews(MoreFragment fragment) {
		return fragment.itemViews;
	}

	public static Intent getIntent(MoreFragment fragment) {
		return fragment.intent;
	}

	public static void setAutoSwitch(MoreFragment fragment, Boolean value) {
		fragment.autoSwitch = value;
	}

	public static void setVersionInfo(MoreFragment fragment, UserProfile value) {
		fragment.versionInfo = value;
	}

	public static void setPaused(MoreFragment fragment, boolean value) {
		fragment.paused = value;
	}

	public static void setUpdateInfoLoader(MoreFragment fragment, QrCodeInfo value) {
		fragment.updateInfoLoader = value;
	}

	public static void setVersionTask(MoreFragment fragment, CheckUpdateTask value) {
		fragment.versionTask = value;
	}

	public static void setIntent(MoreFragment fragment, Intent value) {
		fragment.intent = value;
	}

	/**
	 * Lowers countdown by one with no lower bound, so repeated calls take it below zero.
	 */
	public static void decrementCountdown(MoreFragment fragment) {
		fragment.countdown--;
	}

	/**
	 * Gives outside callers a way to run the private showUpdateDialog.
	 */
	public static void invokeShowUpdateDialog(MoreFragment fragment) {
		fragment.showUpdateDialog();
	}

	public static void invokeStartCountdown(MoreFragment fragment) {
		fragment.startCountdown();
	}

	/**
	 * Reads versionName from the package's manifest entry through the inherited parentActivity
	 * rather than the activity field. Flags 0 request no extra package data. Throws
	 * NameNotFoundException if the lookup fails.
	 */
	public String readVersionName() throws PackageManager.NameNotFoundException {
		PackageManager manager = this.parentActivity.getPackageManager();
		PackageInfo info = manager.getPackageInfo(
				this.parentActivity.getPackageName(), 0);
		return info.versionName;

	}

	/**
	 * Requires activity to be set already, because every view is found through the activity's
	 * window, so the fragment's layout must already be attached.
	 */
	private void initViews() {
		titleText = (TextView) activity.findViewById(R.id.more_title_tv);
		titleText.setText(getString(R.string.more_fragment_title));
		versionText = (TextView) activity.findViewById(R.id.more_version_tv);
		versionImage = (ImageView) activity.findViewById(R.id.more_version_iv);
		qrcImage = (ImageView) activity.findViewById(R.id.more_qrc_iv);
		// If the version lookup throws, the version text stays blank, versionTask stays null and
		// no update check starts; the exception is printed and setup continues.
		try {
			versionName = readVersionName();
			// Prefixes the name with "V", so a version name of 1.2 shows as "V1.2".
			versionText.setText("V" + versionName);
			// The task is given the current version name as its only execute argument.
			versionTask = new CheckUpdateTask(this);
			versionTask.execute(versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		updateLayout = (LinearLayout) activity
				.findViewById(R.id.more_fragment_update_ll);
		// Replaces the ImageLoader that onActivityCreated created just before calling this method.
		imageLoader = new ImageLoader();
		viewPager = (ViewPager) activity.findViewById(R.id.viewpager1);
		// getActivity() returns the same host that activity holds.
		pageIndicator = (PagerIndicator) getActivity().findViewById(
				R.id.pagerIndicator_picIndex);
		itemViews = new ArrayList();
		firstItemView = LayoutInflater.from(activity).inflate(
				R.layout.more_viewpager_item, null);
		firstImage = (ImageView) firstItemView
				.findViewById(R.id.more_viewpager_item_image);
		// One string serves as both the view tag and the load URL, and the tag is set before
		// displayImage runs; the other three pages repeat this with web_more2 to web_more4.
		String tag = AppConfig.imageBaseUrl
				+ getString(R.string.web_more1);
		firstImage.setTag(tag);
		imageLoader.displayImage(tag, firstImage);
		secondItemView = LayoutInflater.from(activity).inflate(
				R.layout.more_viewpager_item, null);
		secondImage = (ImageView) secondItemView
				.findViewById(R.id.more_viewpager_item_image);
		String tag2 = AppConfig.imageBaseUrl
				+ getString(R.string.web_more2);
		secondImage.setTag(tag2);
		imageLoader.displayImage(tag2, secondImage);
		thirdItemView = LayoutInflater.from(activity).inflate(
				R.layout.more_viewpager_item, null);
		thirdImage = (ImageView) thirdItemView
				.findViewById(R.id.more_viewpager_item_image);
		String tag3 = AppConfig.imageBaseUrl
				+ getString(R.string.web_more3);
		thirdImage.setTag(tag3);
		imageLoader.displayImage(tag3, thirdImage);
		fourthItemView = LayoutInflater.from(activity).inflate(
				R.layout.more_viewpager_item, null);
		fourthImage = (ImageView) fourthItemView
				.findViewById(R.id.more_viewpager_item_image);
		String tag4 = AppConfig.imageBaseUrl
				+ getString(R.string.web_more4);
		fourthImage.setTag(tag4);
		imageLoader.displayImage(tag4, fourthImage);

		// The order in which views are added is the page order; the adapter is created only after
		// the list is complete.
		itemViews.add(firstItemView);
		itemViews.add(secondItemView);
		itemViews.add(thirdItemView);
		itemViews.add(fourthItemView);
		viewPager.setAdapter(new BannerPagerAdapter(this));
		// One listener instance is shared by all four pages.
		WebPageGroupClickListener webPageListener = new WebPageGroupClickListener(
				this);
		firstItemView.setOnClickListener(webPageListener);
		secondItemView.setOnClickListener(webPageListener);
		thirdItemView.setOnClickListener(webPageListener);
		fourthItemView.setOnClickListener(webPageListener);

		// The indicator gets one dot per page, which is 4 here.
		pageIndicator.setRoundCount(itemViews.size());

		(activity.findViewById(R.id.more_fragment_abortus_ll))
				.setOnClickListener(new AboutUsClickListener(this));

		(activity.findViewById(R.id.more_fragment_share_ll))
				.setOnClickListener(new AppShareClickListener(this));

		updateLayout.setOnClickListener(new CheckUpdateClickListener(this));

		(activity.findViewById(R.id.more_fragment_helpbook_ll))
				.setOnClickListener(new HelpPageClickListener(this));

		(activity.findViewById(R.id.more_fragment_protect_ll))
				.setOnClickListener(new PrivacyPageClickListener(this));

		(activity.findViewById(R.id.more_fragment_copyright_ll))
				.setOnClickListener(new CopyrightPageClickListener(this));

	}

	/**
	 * Each call resets countdown to 3 and creates a new daemon Timer. It cancels any earlier task
	 * so that only the new task keeps ticking. The new task runs at once and then every 1000 ms.
	 */
	private void startCountdown() {
		countdown = 3;
		autoSwitchTimer = new Timer(true);
		if (countdownTask != null) {
			countdownTask.cancel();
		}
		countdownTask = new BannerSwitchTask(this);
		autoSwitchTimer.schedule(countdownTask, 0, 1000);
	}

	/**
	 * Each call builds a new dialog, replacing progressDialog and the dialogMessage, cancelButton
	 * and sureButton fields. Both buttons start hidden, so the dialog shows only the waiting
	 * message until other code shows them through the accessors.
	 */
	private void showUpdateDialog() { // 检查更新时弹出一个对话框
		View dialogView = LayoutInflater.from(activity).inflate(
				R.layout.common_dialog, null);

		dialogMessage = (TextView) dialogView.findViewById(R.id.dialog_message);

		TextView dialogTitle = (TextView) dialogView
				.findViewById(R.id.dialog_title);
		dialogTitle.setText("提示");

		dialogMessage.setText("正在检查更新，请稍后...");
		cancelButton = (Button) dialogView.findViewById(R.id.dialog_cancel);
		cancelButton.setVisibility(View.GONE);
		cancelButton.setText("取消");

		sureButton = (Button) dialogView.findViewById(R.id.dialog_sure);
		sureButton.setVisibility(View.GONE);
		sureButton.setText("确定");

		// The blank_dialog style is applied, and the custom layout is the only content.
		progressDialog = new Dialog(activity, R.style.blank_dialog);
		progressDialog.setContentView(dialogView);
		progressDialog.show();

		// The listeners are attached after show(); they are still set before any click can be
		// handled, because both buttons are GONE.
		sureButton.setOnClickListener(new OpenLinkClickListener(this));

		cancelButton.setOnClickListener(new CancelClickListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		DebugLog.logVerbose(TAG, "MoreFragment onActivityCreated!");

		// Throws ClassCastException if the host is not a BaseActivity.
		activity = (BaseActivity) getActivity();

		// Registers the inherited parentActivity, not the activity field, with ApplicationManager.
		ApplicationManager.getInstance().addActivity(parentActivity);
		imageLoader = new ImageLoader();

		// Must follow the activity assignment, since initViews looks up every view through
		// activity.
		initViews();

		// The URL is AppConfig.baseUrl plus the query qrc?shopid= and the shop id string resource;
		// for a shop id of 12 it ends in qrc?shopid=12.
		String qrcUrl = AppConfig.baseUrl + "qrc?shopid="
				+ activity.getString(R.string.shopid);
		HttpRequester httpRequester = new HttpRequester();
		httpRequester.request(qrcUrl, new BannerCallback(this));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.logVerbose(TAG, "MoreFragment onCreate!");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		DebugLog.logVerbose(TAG, "MoreFragment onCreateView!");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.more_fragment, container, false);
	}

	@Override
	public void onDestroy() {
		// versionTask is null when the version lookup failed; cancel(true) also interrupts the
		// task if it is running.
		if (versionTask != null) {
			versionTask.cancel(true);
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes any open update dialog when the fragment pauses, so it does not stay over the
		// next screen.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onResume() {
		super.onResume(); // 每次显示fragment,都回到第一页
		// Every time the fragment is shown, the banner goes back to page 0.
		viewPager.setCurrentItem(0);
		// Caches connectivity once per resume; the value stays fixed until the next onResume or
		// onStop.
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			networkAvailable = false;
		} else {
			networkAvailable = true;
		}
		// A new thread starts on every resume, and the field keeps only the latest one.
		switchThread = new Thread(new ImageSwitchRunnable(this));
		switchThread.start();

	}

	@Override
	public void onStop() {
		super.onStop();
		DebugLog.logVerbose(TAG, "MoreFragment onStop,结束自动切换的线程");
		// Clears networkAvailable before interrupting the thread. switchThread is set only in
		// onResume, so this relies on onResume having run first.
		networkAvailable = false;
		switchThread.interrupt();
	}
}
