/*
 * Checks the login form before starting a login. Both trimmed fields must be non-empty and contain
 * no spaces, and the device must have a network connection. Otherwise a toast names the check that
 * failed.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.LoginActivity;

public class LoginSubmitListener implements View.OnClickListener {

	final LoginActivity activity;

	public LoginSubmitListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LoginActivity.setEmail(activity, LoginActivity.getEmailInput(activity).getText().toString().trim());
		LoginActivity.setPassword(activity, LoginActivity.getPasswordInput(activity).getText().toString()
				.trim());
		if (LoginActivity.getEmail(activity).equals("") || LoginActivity.getPassword(activity).equals("")) {
			AppUtils.showToast(activity, "用户名和密码不能为空");
		} else {
			// Trimming removes only outer spaces, so "a b" is still rejected here, while " ab " is
			// accepted as "ab".
			if (LoginActivity.getEmail(activity).contains(" ")
					|| LoginActivity.getPassword(activity).contains(" ")) {
				AppUtils.showToast(activity, "用户名和密码不能包含空格");
			} else {
				if (NetworkUtils.isNetworkAvailable(activity)) {
					activity.startLogin();
				} else {
					AppUtils.showToast(activity, "无网络，请检查设备网络状况");
				}
			}
		}
	}

}
