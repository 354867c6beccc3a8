package unnamed;

import com.brivovo.wanshida.custom.BaseActivity;

/**
 * "不登录" on the share login dialog: shares without logging in.
 */
public class ShareCancelListener implements CancelListener {

	final BaseActivity activity;

	public ShareCancelListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		BaseActivity.getShareCallback(activity).onShare();
	}

}
