/*
 * Closes the registration screen when its back control is tapped.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.RegistActivity;

public class RegistBackClickListener implements View.OnClickListener {

	final RegistActivity activity;

	public RegistBackClickListener(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
