/*
 * When the Sina button is clicked, logs the share text and image path held by an AppShareActivity.
 * It then builds a ShareHelper with ShareHelper.SINA from those same values.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.AppShareActivity;

/**
 * 新浪微博分享
 */
public class SinaShareListener implements View.OnClickListener {
	/**
	 * Read on every click, so each click shares that screen's current text and image path.
	 */
	final AppShareActivity activity;

	public SinaShareListener(AppShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DebugLog.logVerbose(AppShareActivity.getTag(activity),
				"分享类型:SINA,分享文字："
						+ AppShareActivity.getShareContent(activity)
						+ ",分享图片的Url:"
						+ AppShareActivity.getImagePath(activity));
		// Created for its side effect. The helper instance is not kept.
		new ShareHelper(AppShareActivity.getSelf(activity), ShareHelper.SINA,
				AppShareActivity.getShareContent(activity),
				AppShareActivity.getImagePath(activity));
	}

}
