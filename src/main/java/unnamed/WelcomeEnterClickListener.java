/*
 * Enter button on the welcome screen. It starts the main tab screen and finishes the welcome
 * activity, so back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.MainTabFragment;
import com.brivovo.wanshida.activity.WelcomeActivity;

public class WelcomeEnterClickListener implements View.OnClickListener {
	final WelcomeActivity activity;

	public WelcomeEnterClickListener(WelcomeActivity tmpActivity) {
		activity = tmpActivity;
	}

	@Override
	public void onClick(View v) {
		//进入首页
		activity.startActivity(new Intent(activity, MainTabFragment.class));
		activity.finish();
	}
}
