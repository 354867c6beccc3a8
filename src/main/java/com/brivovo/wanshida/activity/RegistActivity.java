/*
 * Registration screen with email and password fields. onCreate wires the back, submit,
 * show-password and agreement views to separate listener classes, which read the edits and store
 * email and password through the static accessors. handleRegisterResponse turns the server's JSON
 * reply into AppUtils.currentUser plus the activation dialog on success, or into a toast
 * otherwise.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivateDialog;
import unnamed.AgreementClickListener;
import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.DialogFactoryImpl;
import unnamed.PasswordVisibilityListener;
import unnamed.RegistBackClickListener;
import unnamed.RegistFailCallback;
import unnamed.RegistSubmitListener;
import unnamed.RegistSuccessCallback;
import unnamed.UserAccount;

/**
 * 注册
 * 
 */
public class RegistActivity extends BaseActivity {
	private TextView titleView;
	private Button backButton;
	private EditText emailEdit;
	private EditText passwordEdit;
	private Button registButton;
	private TextView protocolView;
	private CheckBox showPasswordBox;
	private CheckBox readProtocolBox;
	private String email;
	private String password;
	private final String logTag = RegistActivity.class.getSimpleName();

	public void showActivateDialog() {
		// Uses the trimmed text still in the email field, not the stored email field.
		String hint = "\u60a8\u7684\u8d26\u53f7" + emailEdit.getText().toString().trim()
				+ "\u5df2\u6210\u529f\u6ce8\u518c\uff0c\u6fc0\u6d3b\u5e76\u7ed1\u5b9a\u624b\u673a\u53f7\u53ef\u4ee5\u4eab\u53d7\u8d26\u53f7\u4fdd\u62a4\u3001\u79ef\u5206\u8fd4\u70b9\u3001\u5546\u5bb6\u4f18\u60e0\u7b49\u670d\u52a1\u3002\u60a8\u662f\u5426\u7acb\u5373\u6fc0\u6d3b\uff1f";
		new DialogFactoryImpl().createDialog(ActivateDialog.TAG, this, hint,
				new RegistSuccessCallback(this),
				new RegistFailCallback(this)).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist);
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		titleView.setText(getString(R.string.regist_title));
		backButton = (Button) findViewById(R.id.topbar_left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new RegistBackClickListener(this));
		emailEdit = (EditText) findViewById(R.id.regist_email);
		passwordEdit = (EditText) findViewById(R.id.regist_password);
		showPasswordBox = (CheckBox) findViewById(R.id.regist_showpassword_cb);
		readProtocolBox = (CheckBox) findViewById(R.id.regist_readprotocol_cb);
		registButton = (Button) findViewById(R.id.regist_regist);
		protocolView = (TextView) findViewById(R.id.regist_protocol_tv);
		showPasswordBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
		registButton.setOnClickListener(new RegistSubmitListener(this));
		protocolView.setOnClickListener(new AgreementClickListener(this));
	}

	/**
	 * 处理注册请求的返回结果
	 */
	public void handleRegisterResponse(String result) {
		DebugLog.logVerbose(logTag, result);
		if (result != null) {
			// A plain substring test on the raw reply, so the JSON must contain "code":100 with no
			// space after the colon.
			if (result.contains("\"code\":100")) {
				// currentUser is replaced before parsing, using the email and password saved
				// through setEmail and setPassword, so it is set even if the JSON below fails to
				// parse.
				AppUtils.currentUser = new UserAccount();
				AppUtils.currentUser.setUserEmail(email);
				AppUtils.currentUser.setUserPassword(password);
				JSONObject json;
				try {
					json = new JSONObject(result);
					if (!json.isNull("data")) {
						JSONObject object = json.getJSONObject("data");
						if (!object.isNull("uid")) {
							// uid is read as an int and stored as text, e.g. 42 becomes "42".
							AppUtils.currentUser.setUserId(String.valueOf(object.getInt("uid")));
						}
						if (!object.isNull("integralCount")) {
							AppUtils.currentUser.setIntegral(object.getInt("integralCount"));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Runs whether or not the data block parsed.
				showActivateDialog();
			} else {
				try {
					JSONObject json = new JSONObject(result);
					// When there is no message key, nothing is shown for a failed registration.
					if (!json.isNull("message")) {
						AppUtils.showToast(this, json.getString("message"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else {
			// A null reply gets a fixed failure toast.
			AppUtils.showToast(RegistActivity.this, "\u6ce8\u518c\u5931\u8d25");
		}
	}

	public static EditText getPasswordEdit(RegistActivity activity) {
		return activity.passwordEdit;
	}

	/**
	 * Each setter returns the value it stores.
	 */
	public static String setEmail(RegistActivity activity, String email) {
		activity.email = email;
		return email;
	}

	public static CheckBox getReadProtocolBox(RegistActivity activity) {
		return activity.readProtocolBox;
	}

	public static String setPassword(RegistActivity activity, String password) {
		activity.password = password;
		return password;
	}

	public static EditText getEmailEdit(RegistActivity activity) {
		return activity.emailEdit;
	}

	public static String getEmail(RegistActivity activity) {
		return activity.email;
	}

	public static String getPassword(RegistActivity activity) {
		return activity.password;
	}
}
