/*
 * Close button handler. It broadcasts the "fromIntegralDetail" action, which
 * MainTabBroadcastReceiver handles by selecting tab index 1, and then finishes the integral detail
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.IntegralDetailActivity;

public class IntegralDetailCloseListener implements View.OnClickListener {

	final IntegralDetailActivity activity;

	public IntegralDetailCloseListener(IntegralDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent("fromIntegralDetail");
		activity.sendBroadcast(intent);

		IntegralDetailActivity.getActivity(activity).finish();
	}

}
