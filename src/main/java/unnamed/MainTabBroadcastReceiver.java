/*
 * Switches the main tab host in response to broadcasts from the login, registration and integral
 * detail screens. The four login and registration actions select tab index 3,
 * "fromLoginActivityBack" selects index 2, and "fromIntegralDetail" selects index 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivovo.wanshida.activity.MainTabFragment;

public class MainTabBroadcastReceiver extends BroadcastReceiver {

	final MainTabFragment fragment;

	public MainTabBroadcastReceiver(MainTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// Every broadcast is logged, and actions not listed below leave the current tab unchanged.
		String action = intent.getAction();

		DebugLog.logVerbose(MainTabFragment.getTag(fragment), "收到广播！");

		if (action.equals("fromLoginActivityLogin")
				|| action.equals("fromRegistBindPhone")
				|| action.equals("fromRegistBindFinish")
				|| action.equals("fromRegistNotBindPhone")) {
			MainTabFragment.getTabHost(fragment).setCurrentTab(3);
		} else if (action.equals("fromLoginActivityBack")) {
			MainTabFragment.getTabHost(fragment).setCurrentTab(2);
		} else if (action.equals("fromIntegralDetail")) {
			MainTabFragment.getTabHost(fragment).setCurrentTab(1);
		}
	}
}
