/*
 * Runs when registration is confirmed: it opens the phone binding screen and then closes the
 * registration and login screens.
 */
package unnamed;

import android.content.Intent;

import com.brivovo.wanshida.activity.BindPhone1;
import com.brivovo.wanshida.activity.LoginActivity;
import com.brivovo.wanshida.activity.RegistActivity;

public class RegistSuccessCallback implements ConfirmCallback {

	final RegistActivity activity;

	public RegistSuccessCallback(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		Intent intent = new Intent(activity, BindPhone1.class);
		// Request code 1 is used, but this activity finishes on the next line.
		activity.startActivityForResult(intent, 1);
		activity.finish();
		// This line needs LoginActivity.instance to be non-null.
		LoginActivity.instance.finish();
	}
}
