package unnamed;

import android.content.Context;

import com.brivovo.wanshida.activity.MainTabFragment;

public class MainTabExitCallback implements ConfirmCallback {

	final MainTabFragment fragment;

	public MainTabExitCallback(MainTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm() {
		fragment.unregisterReceiver(MainTabFragment.getReceiver(fragment));
		fragment.saveLoginState();
		AppUtils.logout((Context) MainTabFragment.getActivity(fragment));
		fragment.finish();
	}

}
