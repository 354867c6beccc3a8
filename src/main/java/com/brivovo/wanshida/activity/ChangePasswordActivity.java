/*
 * Hosts the change-password form, with fields for the old, new and repeated password, and hands
 * the actual change to a background thread. onCreate wires the back and confirm buttons to
 * listener objects built with this activity. submitPasswordChange shows a progress indicator and
 * then starts PasswordModifyRunnable on a new Thread. The static getters and setters expose the
 * edit texts, the three password strings and passwordHelper to that outside code.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.AppUtils;
import unnamed.CancelPasswordClickListener;
import unnamed.PasswordChangeHandler;
import unnamed.PasswordModifyRunnable;
import unnamed.SubmitPasswordClickListener;

/**
 * 校验旧密码，设置新密码
 */
public class ChangePasswordActivity extends BaseActivity {
	private final String TAG = ChangePasswordActivity.class.getSimpleName();
	private TextView titleView;
	private Button backButton;
	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private EditText rePasswordEdit;
	private Button confirmButton;
	private String oldPwd;
	private String newPwd;
	private String rePwd;
	/**
	 * Created in onCreate, before any submit can start the worker thread, and reachable through
	 * getPasswordHelper.
	 */
	private PasswordChangeHandler passwordHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password);
		backButton = (Button)findViewById(R.id.topbar_left_btn);
		backButton.setVisibility(View.VISIBLE);
		titleView = (TextView)findViewById(R.id.topbar_title_tv);
		titleView.setText(getString(R.string.change_password_title));
		oldPasswordEdit = (EditText)findViewById(R.id.change_password_old);
		newPasswordEdit = (EditText)findViewById(R.id.change_password_new);
		rePasswordEdit = (EditText)findViewById(R.id.change_password_re);
		confirmButton = (Button)findViewById(R.id.change_password_ok);
		passwordHelper = new PasswordChangeHandler(ChangePasswordActivity.this);
		backButton.setOnClickListener(new CancelPasswordClickListener(this));
		confirmButton.setOnClickListener(new SubmitPasswordClickListener(this));
	}
	
	/**
	 * 提交修改密码
	 */
	public void submitPasswordChange() {
		// Progress is shown on the calling thread before the worker starts; this method does not
		// dismiss it.
		AppUtils.showProgress(ChangePasswordActivity.this);
		// Each call starts its own thread, so the password change runs off the calling thread.
		new Thread(new PasswordModifyRunnable(this)).start();
		
	}


	public static EditText getOldPasswordEdit(ChangePasswordActivity cpa) {
		return cpa.oldPasswordEdit;
	}


	/**
	 * Setters store the value and return it, so callers can assign and use it in one expression.
	 */
	public static String setOldPwd(ChangePasswordActivity cpa,String pwd) {
		cpa.oldPwd = pwd;
		return cpa.oldPwd;
	}


	public static String getOldPwd(ChangePasswordActivity cpa) {
		return cpa.oldPwd;
	}


	public static String setNewPwd(ChangePasswordActivity cpa, String pwd) {
		cpa.newPwd = pwd;
		return cpa.newPwd;
	}


	public static EditText getNewPasswordEdit(ChangePasswordActivity cpa) {
		return cpa.newPasswordEdit;
	}


	public static String setRePwd(ChangePasswordActivity cpa, String pwd) {
		cpa.rePwd = pwd;
		return cpa.rePwd;
	}


	public static EditText getRePasswordEdit(ChangePasswordActivity cpa) {
		return cpa.rePasswordEdit;
	}


	public static String getNewPwd(ChangePasswordActivity cpa) {
		return cpa.newPwd;
	}


	public static String getRePwd(ChangePasswordActivity cpa) {
		return cpa.rePwd;
	}


	public static PasswordChangeHandler getPasswordHelper(ChangePasswordActivity cpa) {
		return cpa.passwordHelper;
	}
}
