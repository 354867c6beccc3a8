/*
 * Stand-in for the Sina Weibo SDK's WeiboAuthListener: the result of Weibo.anthorize
 * (implemented by WeiboAuthListenerAdapter).
 */
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {
	void onComplete(Bundle values);

	void onWeiboException(WeiboException e);

	void onError(WeiboDialogError e);

	void onCancel();
}
