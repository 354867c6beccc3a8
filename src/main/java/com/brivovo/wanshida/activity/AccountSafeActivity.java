/*
 * Shows the account security screen, with a title, a visible back button and four tappable rows:
 * bind phone, change password, bind woo and bind weibo. onCreate inflates account_safe, stores the
 * activity in the static currentInstance, looks up every view, and only then gives each row and
 * the back button its own listener object built around this activity. All later behaviour on tap
 * happens in those listener classes.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.AccountSafeBindClickListener;
import unnamed.AccountSafeBindPhoneListener;
import unnamed.AccountSafeCloseListener;
import unnamed.BindWeiboClickListener;
import unnamed.ChangePasswordClickListener;

/**
 * 帐号安全界面 更换绑定信息
 */

public class AccountSafeActivity extends BaseActivity {
	private static final String TAG = AccountSafeActivity.class.getSimpleName();
	private TextView titleView;
	private Button backButton;
	private LinearLayout bindPhoneLayout; // 绑定手机号码
	private LinearLayout changePasswordLayout;
	private LinearLayout bindWooLayout;
	private LinearLayout bindWeiboLayout;

	/**
	 * Set at the start of onCreate and never cleared in this class, so it refers to the most
	 * recently created instance even after that screen has closed.
	 */
	public static AccountSafeActivity currentInstance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_safe);
		currentInstance = this;

		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		titleView.setText(getResources().getString(R.string.account_safe));
		backButton = (Button) findViewById(R.id.topbar_left_btn);
		backButton.setVisibility(View.VISIBLE);

		bindPhoneLayout = (LinearLayout) findViewById(R.id.account_safe_bindphone);
		changePasswordLayout = (LinearLayout) findViewById(R.id.account_safe_change_password);
		bindWooLayout = (LinearLayout) findViewById(R.id.account_safe_bind_woo);
		bindWeiboLayout = (LinearLayout) findViewById(R.id.account_safe_bindweibo);

		// The listeners are attached after all findViewById calls, so every field they are given
		// the activity for is already filled in.
		backButton.setOnClickListener(new AccountSafeCloseListener(this));
		bindWeiboLayout.setOnClickListener(new BindWeiboClickListener(this));
		bindWooLayout.setOnClickListener(new AccountSafeBindClickListener(this));
		bindPhoneLayout.setOnClickListener(new AccountSafeBindPhoneListener(this));
		changePasswordLayout.setOnClickListener(new ChangePasswordClickListener(this));
	}

}
