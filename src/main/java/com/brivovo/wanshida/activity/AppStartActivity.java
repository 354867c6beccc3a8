/*
 * Runs the app's first screen. It shows a splash image that fades from 30% to full opacity over
 * three seconds, and meanwhile fills global state in AppConfig and AppUtils. onCreate sets the
 * static instance, then calls initAnimation, then initApp. initApp runs its steps in a fixed
 * order: configuration, database setup, stored login, network lookups, screen metrics, a
 * background service, and finally device ID, token and push alarm. The order matters because
 * checkLoginState reads the db field that checkVersionAndInitDb creates, and loadSplashImage
 * writes to the bootImg view that initAnimation builds. The screen is left through launchWelcome,
 * which opens WelcomeActivity and finishes this one.
 */
package com.brivovo.wanshida.activity;

import android.app.AlarmManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.ApplicationManager;
import com.brivovo.wanshida.custom.BasePortaritActivity;
import com.brivovo.wanshida.service.GetDataService;

import java.io.File;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.CityDatabaseHelper;
import unnamed.CreditsRatioTask;
import unnamed.DebugLog;
import unnamed.DeviceIdListener;
import unnamed.FileUtils;
import unnamed.HttpRequester;
import unnamed.LoginListener;
import unnamed.NetworkUtils;
import unnamed.Phone400Callback;
import unnamed.PreferenceHelper;
import unnamed.ResultCallback;
import unnamed.ShopDatabaseHelper;
import unnamed.ShopListCallback;
import unnamed.SplashAnimationListener;
import unnamed.UrlBuilder;
import unnamed.UserAccount;

public class AppStartActivity extends BasePortaritActivity implements ResultCallback
{
	public static final String TAG=AppStartActivity.class.getSimpleName();
	/**
	 * Set in onCreate before initApp runs; the network checks and the login call pass it as their
	 * context, so it must be set by then.
	 */
	public static AppStartActivity instance=null;
	/**
	 * Inflated by initAnimation and set as the content view; bootImg is looked up inside it, so an
	 * image set in loadSplashImage appears on screen.
	 */
	private View splashView=null;
	private ImageView bootImg=null;
	/**
	 * Stays null when there are no welcome pages, when the version check took a copy branch, or
	 * when decoding failed.
	 */
	private Bitmap bootBmp=null;
	/**
	 * Created in checkVersionAndInitDb and read afterwards by checkLoginState and loadSplashImage.
	 */
	private ShopDatabaseHelper db=null;
	
	public void initApp()
	{
		initAppConfig();
		checkVersionAndInitDb();
		checkLoginState();
		fetch400Number();
		new CreditsRatioTask(this).execute();
		fetchBranchInfo();
		initScreenMetrics();
		startDataService();
		startPeriodicTasks();
	}
	
	public static void launchWelcome(AppStartActivity activity)	//WelcomeHandler will use this
	{
		activity.startWelcomeActivity();
	}

	/**
	 * Each helper returns 1 for deleted, 2 for a failed delete and any other value when the file
	 * was absent. The outcome is only logged, so the copy that follows runs in every case.
	 */
	private void deleteOldDatabases(ShopDatabaseHelper shopDb,CityDatabaseHelper cityDb)
	{
		int deleteResult=shopDb.deleteDatabaseFile();
		if (deleteResult==1)
			DebugLog.printDebug("删除原数据库成功");
		else if(deleteResult==2)
			DebugLog.printDebug("删除原数据库失败");
		else
			DebugLog.printDebug("原数据库不存在");
		
		deleteResult=cityDb.deleteDatabaseFile();
		if (deleteResult==1)
			DebugLog.printDebug("删除原城市数据库成功");
		else if(deleteResult==2)
			DebugLog.printDebug("删除原城市数据库失败");
		else
			DebugLog.printDebug("原城市数据库不存在");
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if(AppUtils.connectionCount==0)			//只在首次获得焦点时记录状态栏高度
		{
			Rect frame=new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			// If the frame's top is 0, the field stays 0 and the measurement is taken again on the
			// next focus change.
			AppUtils.connectionCount=frame.top;
			DebugLog.printDebug("statusBarHeight:"+AppUtils.connectionCount);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// This layout is replaced at once by the separate copy that initAnimation inflates and
		// sets as the content view.
		setContentView(R.layout.appstart);
		instance=this;
		ApplicationManager.getInstance().setListener(instance);	//设置监听器
		// Stored statically so BaiduMapViewActivity can pass it to BMapManager.init.
		ApplicationManager.apiKey=getString(R.string.baiduMapKey);
		
		// Must run before initApp, because checkVersionAndInitDb may call loadSplashImage, which
		// writes to bootImg.
		initAnimation();
		initApp();
	}
	
	/**
	 * Empty, so results reported to this listener cause no action here.
	 */
	@Override
	public void onResult(Object... params)
	{
	}
	
	private void initAppConfig()
	{
		if (FileUtils.isSdCardMounted())																       //SD卡可用才开始初始化全局的工作空间目录
		{
			AppConfig.sdCardRoot=Environment.getExternalStorageDirectory().getAbsolutePath();		   //获取SD卡根目录
			AppConfig.packageName=getPackageName();									           //获取程序包名称
			AppConfig.appDir=AppConfig.sdCardRoot + File.separator + AppConfig.packageName;	  //获取我们在SD卡的工作目录	
			File file=new File(AppConfig.appDir);
			// Only created when absent, so the message is logged on the first launch that has a
			// mounted card.
			if (!file.exists())
			{
				file.mkdirs();
				DebugLog.printDebug("首次启动，创建项目文件夹:"+AppConfig.appDir);
			}
		} 
		else
		{
			DebugLog.logError(TAG,"SD卡不可用");
		}
		// The settings from here on are set whether or not the SD card was usable.
		AppConfig.shopId = getResources().getString(R.string.shopid);
		// An internalFlag of "0" picks the first set of five server addresses; any other value
		// picks the set whose resource names end in 1.
		if(getString(R.string.internalFlag).equals("0"))
		{
			AppConfig.baseUrl = getResources().getString(R.string.url_head);
			AppConfig.imageBaseUrl = getResources().getString(R.string.url_image_head);
			AppConfig.imageWooGiftBaseUrl = getResources().getString(R.string.url_image_head_woo_gift);
			AppConfig.downloadUrl = getResources().getString(R.string.url_download);
			AppConfig.wooWebUrlHead = getResources().getString(R.string.woo_web_url_head);
		}
		else
		{
			AppConfig.baseUrl = getResources().getString(R.string.url_head1);
			AppConfig.imageBaseUrl = getResources().getString(R.string.url_image_head1);
			AppConfig.imageWooGiftBaseUrl = getResources().getString(R.string.url_image_head_woo_gift1);
			AppConfig.downloadUrl = getResources().getString(R.string.url_download1);
			AppConfig.wooWebUrlHead = getResources().getString(R.string.woo_web_url_head1);
		}
		// A debug_mode of "0" turns logging on and any other value turns it off; log calls earlier
		// in this method run before the flag is set.
		DebugLog.enabled=getString(R.string.debug_mode).equals("0");
	}

	private void checkLoginState()
	{
		SharedPreferences userInfoSp = getSharedPreferences("user_info_sp", MODE_PRIVATE);  // 读取之前保存的用户登录
		// With a saved login, rebuilds AppUtils.currentUser from the local database, loads QQ and
		// Sina weibo data only when the profile says they are bound, and logs in again over the
		// network if connected.
		if (userInfoSp.getBoolean("hasLogin", false))
		{
			DebugLog.logVerbose(TAG,"用户登录状态...true");
			// Falls back to "-1" if no user ID was saved alongside the login flag.
			String userId = userInfoSp.getString("userid", "-1");
			// A fresh account object is created first, so the isBind checks below read this object
			// after loadUserInfo has run.
			AppUtils.currentUser = new UserAccount();
			
			db.loadUserInfo(userId);						//获得用户个人资料
			if (AppUtils.currentUser.isBindQq())	//绑定了腾讯
			{
				db.loadQqWeiboInfo(userId);
			}
			
			if (AppUtils.currentUser.isBindSina())
			{
				db.loadSinaWeiboInfo(userId);
			}
			
			if(NetworkUtils.isConnected(instance))
			{
				// No listener is supplied to this login call.
				LoginListener lis = null;
				AppUtils.loginUser(instance, lis);
			}
		} 
		else
		{
			DebugLog.logVerbose(TAG,"用户登录状态...false");
		}	
	}
	
	private void checkVersionAndInitDb()
	{
		try
		{
			String versionName=getPackageManager().getPackageInfo(getPackageName(),0).versionName;
			String savedVersion=PreferenceHelper.getSavedVersion(this);
			
			db=new ShopDatabaseHelper(this);
			CityDatabaseHelper cityDb=new CityDatabaseHelper(this);
						
			// Three cases: a first launch copies both databases and records the version; a version
			// name that differs from the saved one, for example saved "1.0" and installed "1.1",
			// deletes and recopies both; otherwise the files are kept and only then is the splash
			// image loaded.
			if(!PreferenceHelper.hasInitialized(this))
			{
				DebugLog.printDebug("首次启动，创建数据库...");
				db.copyDatabase();
				cityDb.ensureDatabaseCopied();
				PreferenceHelper.setInitialized(this,true);
				PreferenceHelper.saveVersion(this,versionName);
			}
			else if(!versionName.equals(savedVersion))
			{
				DebugLog.printDebug("新版应用程序，首先删除原数据库，然后重新创建数据库");
				deleteOldDatabases(db,cityDb);	
				db.copyDatabase();
				cityDb.ensureDatabaseCopied();
				PreferenceHelper.saveVersion(this,versionName);
			}
			else
			{
				DebugLog.printDebug("程序已经启动过，版本号没有发生比变化，不需要重复创建数据库...");
				//不用复制数据库，直接把启动画面显示出来
				loadSplashImage();		
			}
		} catch (PackageManager.NameNotFoundException e1)
		{
			e1.printStackTrace();
		}
	}
	
	private void startPeriodicTasks()
	{
		// The device ID is saved first because fetchToken puts it into the token request.
		ensureDeviceId();
		fetchToken();
		// The half-hour push alarm is scheduled only if a token is already stored when this check
		// runs.
		if(PreferenceHelper.getToken(instance)!=null)
			AppUtils.startPushAlarm(instance, AlarmManager.INTERVAL_HALF_HOUR);
	}

	private void initAnimation()
	{
		splashView=View.inflate(this, R.layout.appstart, null);	//获得启动界面
		bootImg=(ImageView)splashView.findViewById(R.id.start_layout_img);//获得启动界面图片
		setContentView(splashView);//设置启动层
		AlphaAnimation aa=new AlphaAnimation(0.3f, 1.0f); //开场动画为渐渐变亮
		aa.setDuration(3000);//开场时间为3s
		splashView.startAnimation(aa);//开始动画
		aa.setAnimationListener(new SplashAnimationListener(this));//动画监听器
	}

	private void loadSplashImage()
	{
		// Shows a stored welcome image only when the database reports welcome pages; otherwise the
		// layout's own image stays.
		if (db.hasWelcomePages()) 
			{
				String filePath=db.getWelcomeImagePath();
				// The file path is kept as the view's tag.
				bootImg.setTag(filePath);
				bootBmp=FileUtils.decodeBitmapFile(filePath);
				// If the file cannot be decoded, the layout's own image stays.
				if(bootBmp!=null)
				bootImg.setImageBitmap(bootBmp);
			}
	}
	
	private void fetchBranchInfo()
	{
		// Skipped when offline; no retry is made here. ShopListCallback handles the reply.
		if(NetworkUtils.isConnected(instance))
		{
			String url = UrlBuilder.buildShopUrl("BranchInfo");
			HttpRequester request=new HttpRequester();
			request.request(url,new ShopListCallback(this));
		}
	}	

	private void startWelcomeActivity()
	{
		Intent intent=new Intent(this,WelcomeActivity.class);
		startActivity(intent);
		// finish removes the splash from the back stack, so pressing back in WelcomeActivity does
		// not return here.
		finish();
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Returning false without calling super skips the default back handling, so the key cannot
		// close the splash screen.
		if (keyCode == KeyEvent.KEYCODE_BACK)			//屏蔽返回键
			return false;        
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}	
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	
	private void initScreenMetrics()
	{
		// Size and density go into AppUtils statics for other screens to read.
		DisplayMetrics dm=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		AppUtils.screenWidth=dm.widthPixels;
		AppUtils.screenHeight=dm.heightPixels;
		AppUtils.screenDensity=dm.density;
		AppUtils.screenDensityDpi=dm.densityDpi;
	}

	private void startDataService()
	{
		Intent intent=new Intent(this, GetDataService.class);
		// Started each time this activity's initApp runs.
		startService(intent);
	}
	
	private void fetch400Number()
	{
		if(NetworkUtils.isConnected(instance))
		{
			String url = UrlBuilder.buildShopUrl("get400");
			HttpRequester request=new HttpRequester();
			request.request(url,new Phone400Callback(this));
		}
	}
	
	private void ensureDeviceId()
	{
		try
		{
			// The ID is read once and then reused from preferences. If getDeviceId returns null,
			// toString throws, the catch prints it and nothing is saved, so the read is tried
			// again on the next start.
			if(PreferenceHelper.getDeviceId(this)==null){
				TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
				PreferenceHelper.saveDeviceId(this,tm.getDeviceId().toString());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void fetchToken()
	{
		if(NetworkUtils.isConnected(instance))
		{
			// Sent only when online and no token is stored yet; the device ID goes in as the token
			// parameter with sys_type "1", and DeviceIdListener handles the reply.
			if(PreferenceHelper.getToken(this)==null)
			{
				String url = UrlBuilder.buildShopUrl("token",
						"token",PreferenceHelper.getDeviceId(this),
						"sys_type","1");
				HttpRequester request=new HttpRequester();
				request.request(url,new DeviceIdListener(this));
			}
		}
	}
}
