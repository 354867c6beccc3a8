/*
 * Validates the registration form and, if every check passes, starts a RegisterTask with the email
 * and password.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.RegistActivity;

public class RegistSubmitListener implements View.OnClickListener {

	final RegistActivity activity;

	public RegistSubmitListener(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The agreement box is checked first, so nothing is read from the form until it is ticked.
		if (!RegistActivity.getReadProtocolBox(activity).isChecked()) {
			AppUtils.showToast(activity, "请阅读用户注册协议");
		} else {
			RegistActivity.setEmail(activity, RegistActivity.getEmailEdit(activity).getText().toString().trim());
			RegistActivity.setPassword(activity, RegistActivity.getPasswordEdit(activity).getText().toString().trim());
			if (RegistActivity.getEmail(activity).equals("") || RegistActivity.getPassword(activity).equals("")) {
				AppUtils.showToast(activity, "用户名和密码不能为空");
			} else if (RegistActivity.getEmail(activity).contains(" ") || RegistActivity.getPassword(activity).contains(" ")) {
				AppUtils.showToast(activity, "用户名和密码不能包含空格");
			} else if (RegistActivity.getEmail(activity).length() > 40) {
				AppUtils.showToast(activity, "邮箱长度不能超过40位");
			} else if (!AppUtils.isEmail(RegistActivity.getEmail(activity))) {
				AppUtils.showToast(activity, "邮箱格式不正确");
			} else if ((RegistActivity.getPassword(activity).length() < 6) || (RegistActivity.getPassword(activity).length() > 16)) {
				AppUtils.showToast(activity, "密码长度必须在6~16位之间");
			} else if (!AppUtils.isAlphanumeric(RegistActivity.getPassword(activity))) {
				AppUtils.showToast(activity, "密码格式应为字母或数字");
			} else if (NetworkUtils.isNetworkAvailable(activity)) {
				new RegisterTask(activity).execute(RegistActivity.getEmail(activity), RegistActivity.getPassword(activity));
			} else {
				AppUtils.showToast(activity, "无网络，请检查设备网络状况");
			}
		}

	}

}
