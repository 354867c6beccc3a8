/*
 * Update button of the dialog. It cancels the dialog, and when the version info has a non-empty
 * getCity() string, it opens that string as a URI with a view intent. It then logs out and
 * finishes the welcome activity and OriginActivity.instance if one is set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivovo.wanshida.activity.OriginActivity;
import com.brivovo.wanshida.activity.WelcomeActivity;

public class WelcomeUpdateClickListener implements View.OnClickListener {

	final WelcomeActivity activity;
	final Dialog dialog;

	public WelcomeUpdateClickListener(WelcomeActivity tmpActivity, Dialog tmpDialog) {
		activity = tmpActivity;
		dialog = tmpDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		// With no version info, or a null or empty value, only the dialog closes.
		if ((WelcomeActivity.getVersionInfo(activity) != null) && (WelcomeActivity.getVersionInfo(activity).getCity() != null)
				&& (!"".equals(WelcomeActivity.getVersionInfo(activity).getCity()))) {
			Uri downloadUri = Uri.parse(WelcomeActivity.getVersionInfo(activity).getCity());
			Intent tmpIntent = new Intent(Intent.ACTION_VIEW, downloadUri);
			activity.startActivity(tmpIntent);

			//退出登录
			AppUtils.logout(WelcomeActivity.getHostActivity(activity));
			// 释放资源，退出程序
			activity.finish();
			if (OriginActivity.instance != null) OriginActivity.instance.finish();
		}
	}
}
