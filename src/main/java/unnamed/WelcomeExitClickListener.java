/*
 * Exit button of the dialog. The dialog is always cancelled. Only when a forced update is flagged
 * does it also log out, finish the welcome activity, and finish OriginActivity.instance if one is
 * set.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.brivovo.wanshida.activity.OriginActivity;
import com.brivovo.wanshida.activity.WelcomeActivity;

public class WelcomeExitClickListener implements View.OnClickListener {

	final WelcomeActivity activity;
	final Dialog dialog;

	public WelcomeExitClickListener(WelcomeActivity tmpActivity, Dialog tmpDialog) {
		activity = tmpActivity;
		dialog = tmpDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		if (WelcomeActivity.isForceUpdate(activity)) {
			// 完全退出登录
			AppUtils.logout(WelcomeActivity.getHostActivity(activity));
			// 释放资源，退出程序
			activity.finish();
			if (OriginActivity.instance != null) OriginActivity.instance.finish();
		}
	}
}
