package unnamed;

import com.brivovo.wanshida.activity.MainTabFragment;
import com.brivovo.wanshida.activity.OriginActivity;

public class MainTabExitCallback implements ConfirmCallback {

	final MainTabFragment fragment;

	public MainTabExitCallback(MainTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm() {
		// logout clears the stored login data, so the state to keep for the next start is saved after it.
		AppUtils.logout(MainTabFragment.getActivity(fragment));
		fragment.saveLoginState();
		fragment.finish();
		if (OriginActivity.instance != null) OriginActivity.instance.finish();
	}

}
