/*
 * Base for the app's portrait screens, setting up each window before the subclass lays it out.
 * onCreate hides the title and keyboard, locks portrait, records the screen size, and restarts the
 * app when AppConfig.baseUrl or shopId is null. In that case it finishes, schedules
 * AppStartActivity two seconds later with AlarmManager and kills the process. It also gates
 * actions behind login: setLoginCallback and setShareCallback store a callback and mode, then call
 * it at once for a logged-in user or show a login dialog. A later login result runs the callback
 * for the last mode.
 */
package com.brivovo.wanshida.custom;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.brivovo.wanshida.activity.AppStartActivity;

import unnamed.AppUtils;
import unnamed.AppConfig;
import unnamed.DialogFactoryImpl;
import unnamed.DialogCallback;
import unnamed.DisplayUtil;
import unnamed.LoginDialogListener;
import unnamed.ShareCallback;
import unnamed.ShareCancelListener;

/**
 * 
 * 基础界面
 */
public class BaseActivity extends FragmentActivity {

	/** 登录模式*/
	private int loginMode = 0;

	/** buttons*/
	protected Button actionButton;
	/**
	 * Which of these two runs after a login result is decided by loginMode: 0 for login, 1 for
	 * share.
	 */
	private DialogCallback loginCallback;
	private ShareCallback shareCallback;
	
	private void checkLogin() {
		// A user counts as logged out when there is no user object or its user id is empty.
		if ((AppUtils.currentUser == null) || AppUtils.currentUser.getUserId().length() == 0) {
			// 要求登录
			new DialogFactoryImpl().createDialog(
				BaseActivity.this, "您还没登录哦，现在登录？", 
				new LoginDialogListener(BaseActivity.this)).show();
		} else {
			// 回调
			loginCallback.onLogin();
		}
	}
	
	/**
	 * Same check as checkLogin, but the dialog uses the share prompt and a cancel listener for the
	 * share case.
	 */
	private void checkShareLogin() {
		if ((AppUtils.currentUser == null) || AppUtils.currentUser.getUserId().length() == 0) {
			// 要求登录
			new DialogFactoryImpl().createDialog("shareLogin",
				BaseActivity.this, "每天分享可以获得积分，请先登录您的账户", 
				new LoginDialogListener(BaseActivity.this), 
				new ShareCancelListener(BaseActivity.this)).show();
		} else {
			// 回调
			shareCallback.onShare();
		}
	}
	
	public void setLoginCallback(DialogCallback callback) {
		this.loginCallback = callback;
		// The mode is recorded before the check so that a later login result calls this callback
		// and not the share one.
		loginMode = 0;
		checkLogin();
	}
	
	public void setShareCallback(ShareCallback callback) {
		this.shareCallback = callback;
		loginMode = 1;
		checkShareLogin();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Example: request 100 with result 10 while loginMode is 1 calls onShare; any other pair
		// only reaches super.
		if (requestCode == 100 && resultCode == 10) {
			if (loginMode == 0) {
				loginCallback.onLogin();
			} else {
				shareCallback.onShare();
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Has to come before content is added, and subclasses call setContentView only after this
		// onCreate returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		DisplayUtil.initScreenSize(this);
		
		// 重启
		if ((AppConfig.baseUrl == null) || (AppConfig.shopId == null))  {
			finish();
			AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			PendingIntent intent = PendingIntent.getActivity(this, 
					1, new Intent(this, AppStartActivity.class), 
					PendingIntent.FLAG_UPDATE_CURRENT);
			// RTC_WAKEUP fires 2000 ms after now even if the device sleeps; request code 1 with
			// FLAG_UPDATE_CURRENT reuses one pending intent across restarts.
			manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2000, intent);
			// Killing the process discards all static state, so the start screen launched by the
			// alarm begins in a fresh process.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}

	/**
	 * Lets listener classes such as ShareCancelListener reach the stored share callback.
	 */
	public static ShareCallback getShareCallback(BaseActivity baseActivity) {
		return baseActivity.shareCallback;
	}
}
