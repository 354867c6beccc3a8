/*
 * Opens RegistActivity from the login screen for a result under request code 1, distinct from the
 * code 2 used for the password recovery screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.LoginActivity;
import com.brivovo.wanshida.activity.RegistActivity;

public class LoginRegisterListener implements View.OnClickListener {

	final LoginActivity activity;

	public LoginRegisterListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RegistActivity.class);
		activity.startActivityForResult(intent, 1);
	}

}
