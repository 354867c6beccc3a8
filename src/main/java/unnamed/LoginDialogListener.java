package unnamed;

import android.content.Intent;

import com.brivovo.wanshida.activity.LoginActivity;
import com.brivovo.wanshida.custom.BaseActivity;

/**
 * "登录" button of BaseActivity's login dialogs: opens LoginActivity for a result. A login
 * there answers with result 10 to request 100, and BaseActivity then runs its stored callback.
 */
public class LoginDialogListener implements ConfirmCallback {
	final BaseActivity activity;

	public LoginDialogListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("loginType", "checkLoginForResult");
		activity.startActivityForResult(intent, 100);
	}
}
