/*
 * Handles a click by logging the share text and image path, then either showing an install prompt
 * when the Weixin client is missing or handing the activity, text and image path to a new
 * ShareHelper. The handler reads all of its state from the owning AppShareActivity through that
 * class's static accessors.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.AppShareActivity;

public class WeixinShareListener implements View.OnClickListener {
	final AppShareActivity activity;

	public WeixinShareListener(AppShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DebugLog.logVerbose(AppShareActivity.getTag(activity),
				"分享类型:WX,分享文字："
						+ AppShareActivity.getShareContent(activity)
						+ ",分享图片的Url:"
						+ AppShareActivity.getImagePath(activity));
		// The Weixin button is unclickable while the handler runs and is made clickable again
		// after either branch, so it ends clickable whether or not the client is installed.
		AppShareActivity.getWeixinButton(activity).setClickable(false);
		if (!AppShareActivity.isWeixinInstalledFor(activity)) {
			AppShareActivity.showInstallPromptFor(activity);
		} else {
			// The new ShareHelper is not stored. The call passes the activity from getSelf, the
			// literal 2, the share text and the image path.
			new ShareHelper(AppShareActivity.getSelf(activity), 2,
					AppShareActivity.getShareContent(activity),
					AppShareActivity.getImagePath(activity));
		}
		AppShareActivity.getWeixinButton(activity).setClickable(true);
	}

}
