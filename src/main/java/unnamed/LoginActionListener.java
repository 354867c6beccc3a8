/*
 * Click handler on the login screen that passes each click straight to
 * LoginActivity.closeAndNotify with the activity it was built with.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.LoginActivity;

public class LoginActionListener implements View.OnClickListener {

	final LoginActivity activity;

	public LoginActionListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LoginActivity.closeAndNotify(activity);
	}

}
