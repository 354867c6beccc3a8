/*
 * Closes both the registration and login screens when a registration dialog is cancelled.
 */
package unnamed;

import com.brivovo.wanshida.activity.LoginActivity;
import com.brivovo.wanshida.activity.RegistActivity;

public class RegistFailCallback implements CancelListener {

	final RegistActivity activity;

	public RegistFailCallback(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.finish();
		// LoginActivity.instance must still be set, or this line throws a NullPointerException.
		LoginActivity.instance.finish();
	}
}
