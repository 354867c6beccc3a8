/*
 * Third step of password recovery: a screen where the user types a new password twice and submits
 * it. onCreate inflates the layout, shows the back button and reads the user id from the "userid"
 * intent extra. It then creates a PasswordResetHandler bound to this activity and registers click
 * listeners on the back and OK buttons. submitNewPassword shows a progress indicator and runs a
 * PasswordResetRunnable on a new thread. Static methods that take the activity as an argument read
 * and write its private views, typed passwords, user id and handler; these fields stay null until
 * onCreate or a setter fills them.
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
import unnamed.PasswordResetCloseListener;
import unnamed.PasswordResetHandler;
import unnamed.PasswordResetRunnable;
import unnamed.PasswordSubmitListener;

/**
 * 找回密码页面3：设置新密码
 */
public class GetBackPassword3 extends BaseActivity{
	/**标题**/
	private TextView topbar_title_tv;
	/**返回按钮**/
	private Button topbar_left_btn;
	/**新密码**/
	private EditText getback_password3_password;
	/**确认密码**/
	private EditText getback_password3_re_password;
	/**确定按钮**/
	private Button getback_password3_ok;

	/**
	 * Null when the launching intent has no "userid" extra, since getStringExtra returns null for
	 * a missing key.
	 */
	private String userId;

	/**新密码**/
	private String mPassword;
	/**确认密码**/
	private String mRePassword;

	/**
	 * Created in onCreate with this activity, so getSubmitHelper returns null before onCreate has
	 * run.
	 */
	private PasswordResetHandler submitHelper;

	private final String TAG=GetBackPassword3.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.getback_password3);

		topbar_left_btn=(Button)super.findViewById(R.id.topbar_left_btn);
		topbar_left_btn.setVisibility(View.VISIBLE);
		topbar_title_tv=(TextView)super.findViewById(R.id.topbar_title_tv);
		topbar_title_tv.setText(getString(R.string.getback_password_title));

		getback_password3_password = (EditText)super.findViewById(R.id.getback_password3_password);
		getback_password3_re_password = (EditText)super.findViewById(R.id.getback_password3_re_password);
		getback_password3_ok=(Button)super.findViewById(R.id.getback_password3_ok);

		userId = getIntent().getStringExtra("userid");
		submitHelper = new PasswordResetHandler(this);

		topbar_left_btn.setOnClickListener(new PasswordResetCloseListener(this));
		getback_password3_ok.setOnClickListener(new PasswordSubmitListener(this));
	}

	/**
	 * 显示进度并在后台线程提交新密码
	 */
	public void submitNewPassword()
	{
		AppUtils.showProgress(GetBackPassword3.this);
		// The submit work runs on a new thread so the UI thread is not blocked; each call starts
		// its own thread, so two quick calls start two threads.
		new Thread(new PasswordResetRunnable(this)).start();
	}

	public static EditText getPasswordEdit(GetBackPassword3 context) {
		return context.getback_password3_password;
	}

	/**
	 * Stores the value in the activity and returns it unchanged, so a caller can save and use it
	 * in one expression.
	 */
	public static String setPassword(GetBackPassword3 context, String mPassword) {
		context.mPassword = mPassword;
		return mPassword;
	}

	public static EditText getRePasswordEdit(GetBackPassword3 context) {
		return context.getback_password3_re_password;
	}

	public static String setRePassword(GetBackPassword3 context, String mRePassword) {
		context.mRePassword = mRePassword;
		return mRePassword;
	}

	public static String getPassword(GetBackPassword3 context) {
		return context.mPassword;
	}

	public static String getRePassword(GetBackPassword3 context) {
		return context.mRePassword;
	}

	public static String getUserId(GetBackPassword3 context) {
		return context.userId;
	}

	public static PasswordResetHandler getSubmitHelper(GetBackPassword3 context) {
		return context.submitHelper;
	}

}
