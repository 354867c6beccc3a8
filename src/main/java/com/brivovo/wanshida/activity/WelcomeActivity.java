/*
 * Runs the startup screen: it checks for an app update, shows swipeable welcome pages and moves on
 * to the main tabs. onCreate looks up the version name and, when the network is up, hands it to
 * WelcomeUpdateCheckTask. It then wires the pager and enter button and runs checkStartup.
 * checkStartup either signals WelcomeHandler (when ShopDatabaseHelper reports stored welcome
 * pages) or builds four bundled pages, and if online queues request 34 with GetDataService. The
 * reply arrives in onResult, and a non-empty list is saved on a new thread through run(). A long
 * left swipe on the last page opens MainTabFragment once, and the static accessors at the end
 * expose private state to the handler, listener and task classes.
 */
package com.brivovo.wanshida.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BasePortaritActivity;
import com.brivovo.wanshida.service.GetDataService;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.DebugLog;
import unnamed.AppUtils;
import unnamed.BitmapHelper;
import unnamed.WelcomeUpdateCheckTask;
import unnamed.DownloadItem;
import unnamed.NetworkUtils;
import unnamed.PreferenceHelper;
import unnamed.ResultCallback;
import unnamed.ServiceTask;
import unnamed.ShopDatabaseHelper;
import unnamed.UserProfile;
import unnamed.ViewPagerAdapter;
import unnamed.WelcomeEnterClickListener;
import unnamed.WelcomeExitClickListener;
import unnamed.WelcomeHandler;
import unnamed.WelcomeUpdateClickListener;

/**
 * 
 * 类说明：程序启动
 */
public class WelcomeActivity extends BasePortaritActivity 
implements OnPageChangeListener, OnTouchListener, Runnable, ResultCallback {
	
	/** 当前类的名字*/
	private final String tag = WelcomeActivity.class.getSimpleName();
	/** ViewPager对象*/
	private ViewPager viewPager;
	/** View对象*/
	private View currentView;
	/** 进入按钮*/
	private ImageButton enterButton;
	/** 点击事件*/
	private View.OnClickListener buttonClickListener = new WelcomeEnterClickListener(this);
	
	/**
	 * Written and read only through setAdList and getAdList; nothing else in this class touches
	 * it.
	 */
	private ArrayList<DownloadItem> adList;
	/** 存放View的集合*/
	private ArrayList pageViews;
	/** 待处理的数据*/
	private ArrayList pendingData;
	
	/**
	 * Filled by buildWelcomePages: each pageN view holds pageN image, which shows bitmap photoN.
	 */
	private View page1View;
	private View page2View;
	private View page3View;
	private View page4View;
	private ImageView page1Image;
	private ImageView page2Image;
	private ImageView page3Image;
	private ImageView page4Image;
	
	private Bitmap photo1;
	private Bitmap photo2;
	private Bitmap photo3;
	private Bitmap photo4;
	
	/** 待处理的动作*/
	private int pendingAction = 0;

	/**
	 * Points at this activity once onCreate has run and is null before that, which
	 * showUpdateDialog checks and getHostActivity passes on.
	 */
	private WelcomeActivity context;
	
	/** 欢迎页数据*/
	private ShopDatabaseHelper dataLoader;
	/**
	 * Reached only through setLoadedBitmap and getLoadedBitmap.
	 */
	private Bitmap loadedBitmap;
	
	/**
	 * Updated by onPageSelected; onTouch compares it with the last page index to decide whether a
	 * swipe enters the main screen.
	 */
	private int currentPage = 0;
	/** 开始移动位置*/
	private int touchStartX = 0;
	/** 是否可进入主界面*/
	private boolean canEnterMain = false;
	/** 强制更新*/
	private boolean forceUpdate = false;
	/**
	 * Set through setVersionInfo; showUpdateDialog reads its getAvatar() as the dialog message, so
	 * it must be set before openUpdateDialog is called.
	 */
	private UserProfile versionInfo;
	/**
	 * Created only when a version name was found and the network is available, so it can stay
	 * null.
	 */
	private WelcomeUpdateCheckTask versionTask;
	
	/**
	 * Receives the empty message that checkStartup sends when welcome pages are already stored.
	 */
	Handler handler = new WelcomeHandler(this);
	
	/**
	 * 获取当前版本名
	 */
	public String getVersionName() {
		// Stays null when the package lookup fails, and onCreate then skips the update check.
		String versionName = null;
		try {
			PackageInfo pkgInfo = getPackageManager()
									.getPackageInfo(getPackageName(), 0);
			versionName = pkgInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	/**
	 * 保存版本信息中的设置
	 */
	private void saveVersionConfig(UserProfile info) {
		// Copies six text values from the profile into six preference slots in a fixed order;
		// reached from outside through storeVersionConfig.
		PreferenceHelper.saveFirstSetting(context, info.getDistrict());
		PreferenceHelper.saveSecondSetting(context, info.getStreet());
		PreferenceHelper.saveThirdSetting(context, info.getZipCode());
		PreferenceHelper.saveFourthSetting(context, info.getCompany());
		PreferenceHelper.saveFifthSetting(context, info.getWebsite());
		PreferenceHelper.saveSixthSetting(context, info.getNote());
	}
	
	/**
	 * 保存版本信息中的开关，值为1时打开
	 */
	private void saveVersionFlags(UserProfile info) {
		// Each switch is stored as true only for exactly 1, so a level of 0 or 2 both store false.
		PreferenceHelper.saveFirstSwitch(context, info.getLevel() == 1);
		PreferenceHelper.saveSecondSwitch(context, info.getScore() == 1);
		PreferenceHelper.saveThirdSwitch(context, info.getRank() == 1);
		PreferenceHelper.saveFourthSwitch(context, info.getPoints() == 1);
		PreferenceHelper.saveFifthSwitch(context, info.getVisits() == 1);
		PreferenceHelper.saveSixthSwitch(context, info.getLikes() == 1);
	}
	
	/**
	 * 显示更新对话框
	 */
	private void showUpdateDialog() {
		// Skips the dialog when the activity has not finished onCreate or is already finishing,
		// since a dialog needs a live window.
		if (context == null || context.isFinishing()) {
			DebugLog.logError(tag, "WelcomeActivity已经finish,更新对话框不再显示");
			return;
		}
		
		View vv = LayoutInflater.from(this).inflate(
				R.layout.common_dialog, null);
		TextView dMessageTV = (TextView)vv.findViewById(R.id.dialog_message);
		TextView dTitleTV = (TextView)vv.findViewById(R.id.dialog_title);
		Button exitButton = (Button) vv.findViewById(
				R.id.dialog_cancel);
		Button okButton = (Button) vv.findViewById(R.id.dialog_sure);
		
		Dialog dialog = new Dialog(this, R.style.blank_dialog);
		dTitleTV.setText("提示");
		// The message body comes from versionInfo, so versionInfo must already be set when this
		// runs.
		dMessageTV.setText(versionInfo.getAvatar());
		okButton.setText("立即升级");
		
		// 强制更新
		if (forceUpdate) {
			// In forced mode back presses and outside taps cannot dismiss the dialog, so only the
			// two buttons close it.
			exitButton.setText("退出");
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
		} else {
			exitButton.setText("暂不升级");
		}
		
		dialog.setContentView(vv);
		dialog.show();
		
		// Both listeners get the dialog so they can close it; they are attached after show(),
		// which still works because clicks arrive later.
		okButton.setOnClickListener(
				new WelcomeUpdateClickListener(this, dialog));
		exitButton.setOnClickListener(
				new WelcomeExitClickListener(this, dialog));
	}

	/**
	 * 初始化各种View组件
	 */
	private void initViews() {
		// Needs the welcome layout set first, so it runs after setContentView in onCreate.
		viewPager = (ViewPager) findViewById(R.id.welcome_vp);
		enterButton = (ImageButton) findViewById(R.id.welcome_imgbtn);
		
		// The activity handles touches (swipe-to-enter) and page changes (currentPage) itself.
		viewPager.setOnTouchListener(this);
		viewPager.setOnPageChangeListener(this);
	}
	
	/**
	 * 进入按钮的点击事件
	 */
	private void bindEnterButton() {
		enterButton.setOnClickListener(buttonClickListener);
	}

	/**
	 * 检查启动项目
	 */
	private void checkStartup() {
		// Stored pages only trigger the handler message, and pageViews is not built here;
		// otherwise the four bundled pages are built synchronously.
		if (dataLoader.hasWelcomePages()) {
			handler.sendMessage(handler.obtainMessage());
		} else {
			buildWelcomePages();
		}
		
		// 有网络时请求欢迎页数据
		if (NetworkUtils.isNetworkAvailable(context)) {
			// The activity registers with the service before queuing request 34, and the reply
			// comes back through onResult with the same code 34.
			GetDataService.pushActivity(context);
			GetDataService.addRequest(new ServiceTask(34));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		
		// Must be set before WelcomeUpdateCheckTask and checkStartup run, because both are handed this
		// field.
		context = this;
		
		DebugLog.logError(tag, "Constant.URL_IMG_HEAD ==" + AppConfig.imageBaseUrl);
		
		// 设置版本更新
		String versionName = getVersionName();
		if (versionName != null && NetworkUtils.isNetworkAvailable(context)) {
			versionTask = new WelcomeUpdateCheckTask(this);
			versionTask.execute(versionName);
		}
		
		// Allows entering the main screen; onTouch clears it on the first qualifying swipe.
		canEnterMain = true;
		// Must exist before checkStartup, which calls hasWelcomePages on it.
		dataLoader = new ShopDatabaseHelper(this);
		
		// Order matters: bindEnterButton and checkStartup use enterButton and viewPager, which
		// initViews looks up.
		initViews();
		bindEnterButton();
		checkStartup();
	}
	
	/**
	 * 创建欢迎界面
	 */
	private void buildWelcomePages() {
		// Replaces any list set earlier through setPageViews.
		pageViews = new ArrayList<View>();
		
		page1View = LayoutInflater.from(this).inflate(
				R.layout.welcome_page1, null);
		page1Image = (ImageView) page1View.findViewById(R.id.welcome_img1);
		photo1 = BitmapHelper.readBitmap(context, R.drawable.welcome_photo1);
		page1Image.setImageBitmap(photo1);
		
		page2View = LayoutInflater.from(this).inflate(
				R.layout.welcome_page2, null);
		page2Image = (ImageView)page2View.findViewById(R.id.welcome_img2);
		photo2 = BitmapHelper.readBitmap(context, R.drawable.welcome_photo2);
		page2Image.setImageBitmap(photo2);
		
		page3View = LayoutInflater.from(this).inflate(
				R.layout.welcome_page3, null);
		page3Image = (ImageView)page3View.findViewById(R.id.welcome_img3);
		photo3 = BitmapHelper.readBitmap(context, R.drawable.welcome_photo3);
		page3Image.setImageBitmap(photo3);
		
		page4View = LayoutInflater.from(this).inflate(
				R.layout.welcome_page4, null);
		page4Image = (ImageView)page4View.findViewById(R.id.welcome_img4);
		photo4 = BitmapHelper.readBitmap(context, R.drawable.welcome_photo4);
		page4Image.setImageBitmap(photo4);
		
		pageViews.add(page1View);
		pageViews.add(page2View);
		pageViews.add(page3View);
		pageViews.add(page4View);
		
		// The adapter gets the four pages in order, so the last index that onTouch tests for is 3.
		ViewPagerAdapter adapter = new ViewPagerAdapter(this, pageViews);
		viewPager.setAdapter(adapter);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 不处理Back键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is answered without calling super, so the default handling in onKeyDown is
			// skipped for it.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	// PAGE控件的监听事件
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_DOWN:
			// Remembers where the finger went down, so each later MOVE event can measure the swipe
			// distance from that point.
			touchStartX = (int) event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			DebugLog.printDebug(
					"adListImg.size() - 1=====>" + (pageViews.size() - 2));
			// Example: down at x=400 and a move at x=280 give 120 > 100, which enters the main
			// screen only when currentPage is 3 (the last of four pages).
			if (touchStartX - event.getX() > 100
					&& currentPage == pageViews.size() - 1
					&& canEnterMain) {
				// Cleared before starting the activity so later MOVE events in the same gesture
				// cannot launch it again.
				canEnterMain = false;
				startActivity(new Intent(this, MainTabFragment.class));
				finish();
			}
			break;
		}
		// Returning false lets the ViewPager still receive the touch and page normally.
		return false;
	}
	
	/**
	 * 在次线程中处理待处理的数据
	 */
	@Override
	public void run() {
		// Runs on the thread started in onResult; only action 1 (save welcome pages) does
		// anything, and other values do nothing.
		switch (pendingAction) {
		case 1:
			try {
				// Save failures are logged and not rethrown, so the background thread ends
				// quietly.
				dataLoader.saveWelcomePages(pendingData);
			} catch (Exception ex) {
				DebugLog.printException(ex);
			}
			break;
		}
	}
	
	@Override
	public void onResult(Object... params) {
		// Callers pass the request code as an Integer first and the payload second.
		Integer result = (Integer)params[0];
		Object obj = params[1];
		switch (result) {
			// 获取欢迎页数据
			case 34:
				if (context != null) {
					AppUtils.dismissProgress();
				}
				try{
					ArrayList dataList = (ArrayList) obj;

					// A null or empty list leaves the stored pages untouched and starts no thread.
					if (dataList != null && dataList.size() > 0) {

						// 放入待处理数据池
						pendingData = dataList;
						// Set before the thread starts so run() sees action 1.
						pendingAction = 1;

						// 次线程去处理数据
						Thread thread = new Thread(this);
						thread.start();
					}
					
				}catch(Exception e){
					
				}
				
				break;
		}
	}

	// 供外部监听器访问的方法

	public static Bitmap setLoadedBitmap(WelcomeActivity activity, Bitmap bitmap) {
		activity.loadedBitmap = bitmap;
		return bitmap;
	}

	public static View setCurrentView(WelcomeActivity activity, View view) {
		activity.currentView = view;
		return view;
	}

	public static ArrayList<DownloadItem> setAdList(WelcomeActivity activity, ArrayList<DownloadItem> list) {
		activity.adList = list;
		return list;
	}

	public static UserProfile setVersionInfo(WelcomeActivity activity, UserProfile info) {
		activity.versionInfo = info;
		return info;
	}

	public static ShopDatabaseHelper getDataLoader(WelcomeActivity activity) {
		return activity.dataLoader;
	}

	public static boolean setForceUpdate(WelcomeActivity activity, boolean force) {
		activity.forceUpdate = force;
		return force;
	}

	public static ArrayList<DownloadItem> getAdList(WelcomeActivity activity) {
		return activity.adList;
	}

	public static ArrayList setPageViews(WelcomeActivity activity, ArrayList views) {
		activity.pageViews = views;
		return views;
	}

	public static void storeVersionConfig(WelcomeActivity activity, UserProfile info) {
		activity.saveVersionConfig(info);
	}

	public static View getCurrentView(WelcomeActivity activity) {
		return activity.currentView;
	}

	public static void storeVersionFlags(WelcomeActivity activity, UserProfile info) {
		activity.saveVersionFlags(info);
	}

	public static Bitmap getLoadedBitmap(WelcomeActivity activity) {
		return activity.loadedBitmap;
	}

	public static ArrayList getPageViews(WelcomeActivity activity) {
		return activity.pageViews;
	}

	public static void createWelcomePages(WelcomeActivity activity) {
		activity.buildWelcomePages();
	}

	public static ViewPager getViewPager(WelcomeActivity activity) {
		return activity.viewPager;
	}

	public static UserProfile getVersionInfo(WelcomeActivity activity) {
		return activity.versionInfo;
	}

	/**
	 * Returns the context field, so it is null until onCreate has run.
	 */
	public static WelcomeActivity getHostActivity(WelcomeActivity activity) {
		return activity.context;
	}

	public static boolean isForceUpdate(WelcomeActivity activity) {
		return activity.forceUpdate;
	}

	/**
	 * Requires versionInfo to be set first, because the dialog text is taken from it.
	 */
	public static void openUpdateDialog(WelcomeActivity activity) {
		activity.showUpdateDialog();
	}
}
