/*
 * Opens GetBackPassword1 from the login screen for a result under request code 2, which keeps its
 * reply apart from the registration screen's request code 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.GetBackPassword1;
import com.brivovo.wanshida.activity.LoginActivity;

public class LoginForgotPasswordListener implements View.OnClickListener {

	final LoginActivity activity;

	public LoginForgotPasswordListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, GetBackPassword1.class);
		activity.startActivityForResult(intent, 2);
	}

}
