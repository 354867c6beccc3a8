/*
 * Login screen that reads an email and password, submits them on a background thread and closes
 * with an optional broadcast. onCreate stores the static instance, reads the loginType extra, then
 * builds the views. The click listeners and helper classes reach private state through the static
 * getters and setters; email and password are only assigned by setEmail and setPassword. Closing,
 * by the back key or by closeAndNotify, goes through finishAndNotify, which may broadcast
 * "fromLoginActivityBack", one of the actions MainTabFragment registers for.
 */
package com.brivovo.wanshida.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.LoginActionListener;
import unnamed.LoginForgotPasswordListener;
import unnamed.LoginRegisterListener;
import unnamed.LoginRequestTask;
import unnamed.LoginResultHandler;
import unnamed.LoginSubmitListener;
import unnamed.ShopDatabaseHelper;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
	private final String tag = LoginActivity.class.getSimpleName();
	/**
	 * Set to the newest LoginActivity in onCreate and never cleared here.
	 */
	public static LoginActivity instance = null;
	
	private EditText emailInput;//输入的邮箱
	private EditText passwordInput;//输入的密码
	private String email;//邮箱
	private String password;//密码
	private Button leftButton;//左边关闭按钮
	private TextView titleView;//标题
	private Button loginButton;//登陆
	private Button registerButton;//注册
	private TextView forgetPasswordView;//忘记密码
	private LoginResultHandler loginHelper;//登录
	private ShopDatabaseHelper userStore;//消费者数据库模块

	/**
	 * Overwritten in onCreate by getStringExtra, which yields null when the intent lacks the
	 * extra, hence the null checks before each use.
	 */
	private String loginType = "nothing";//登录方式

	/**
	 * 初始化控件
	 */
	private void initViews(){
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setText(getString(R.string.close));
		leftButton.setBackgroundResource(R.drawable.xml_comm_right_btn_bg);
		leftButton.setVisibility(View.VISIBLE);
		
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		titleView.setText(getString(R.string.login_title));
		
		forgetPasswordView = (TextView) findViewById(R.id.login_forget_password);
		loginButton = (Button) findViewById(R.id.login_loginbtn);
		registerButton = (Button) findViewById(R.id.login_registbtn);
		emailInput = (EditText) findViewById(R.id.login_email);
		passwordInput = (EditText) findViewById(R.id.login_password);
		loginHelper = new LoginResultHandler(this);
		userStore = new ShopDatabaseHelper(this);
		// When the type is "fromMyselfFragmentLogout", the email field is prefilled from the
		// "userEmail" extra.
		if(loginType != null){
			if(loginType.equals("fromMyselfFragmentLogout")){
				String userEmail = getIntent().getStringExtra("userEmail");
				emailInput.setText(userEmail);
			}
		}
		leftButton.setOnClickListener(new LoginActionListener(this));
		registerButton.setOnClickListener(new LoginRegisterListener(this));
		loginButton.setOnClickListener(new LoginSubmitListener(this));
		forgetPasswordView.setOnClickListener(new LoginForgotPasswordListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		instance = this;

		// Must be read before initViews, which checks it to decide on prefilling the email.
		loginType = getIntent().getStringExtra("loginType");
		DebugLog.logVerbose(tag,"登录页面，loginType:"+loginType);
		initViews();
	}

	/**
	 * 显示进度并在后台线程中登录
	 */
	public void startLogin(){
		AppUtils.showProgress(this,"正在登录，请稍后...");
		// Progress is shown on the UI thread first; the request itself then runs on a new plain
		// thread, off the UI thread.
		new Thread(new LoginRequestTask(this)).start();
	}

	/**
	 * 处理QQ、新浪微博用户信息
	 */
	public void saveUserInfo(String thirdLoginType){
		// Both loaders get the same type string; each is called whatever type is passed.
		userStore.loadQqWeiboInfo(thirdLoginType);
		userStore.loadSinaWeiboInfo(thirdLoginType);
	}

	/**
	 * 关闭页面，必要时广播返回通知
	 */
	private void finishAndNotify(){
		finish();
		// No broadcast is sent when loginType is null, "checkLoginForResult" or
		// "fromGiftFragment"; every other type sends "fromLoginActivityBack" after finish.
		if(loginType != null && !loginType.equals("checkLoginForResult") && 
				!loginType.equals("fromGiftFragment")){
			sendBroadcast(new Intent("fromLoginActivityBack"));
		}
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean result = false;
		// Back is consumed and routed through finishAndNotify, so the broadcast rule applies to
		// it too.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finishAndNotify();
			result = true;
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	//GET

	public static String getEmail(LoginActivity activity) {
		return activity.email;
	}


	public static EditText getEmailInput(LoginActivity shopActivity) {
		return shopActivity.emailInput;
	}

	public static String getPassword(LoginActivity activity) {
		return activity.password;
	}

	public static EditText getPasswordInput(LoginActivity shopActivity) {
		return shopActivity.passwordInput;
	}

	public static LoginResultHandler getLoginHelper(LoginActivity activity) {
		return activity.loginHelper;
	}

	public static String getTag(LoginActivity activity) {
		return activity.tag;
	}

	public static ShopDatabaseHelper getUserStore(LoginActivity activity) {
		return activity.userStore;
	}

	public static String getLoginType(LoginActivity loginActivity) {
		return loginActivity.loginType;
	}


	//SET

	public static void closeAndNotify(LoginActivity activity) {
		activity.finishAndNotify();
	}

	public static String setEmail(LoginActivity activity, String s) {
		activity.email = s;
		return s;
	}

	public static String setPassword(LoginActivity activity, String s) {
		activity.password = s;
		return s;
	}
}
