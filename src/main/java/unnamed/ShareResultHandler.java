package unnamed;

import android.app.Activity;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Reports the outcome of a weibo post with a toast. Both SDKs answer on a worker thread, so the
 * toast is posted to the UI thread.
 */
class ShareResultHandler implements RequestListener, ShareResultCallback, Runnable {

	final Activity activity;
	private String message;

	ShareResultHandler(Activity activity) {
		this.activity = activity;
	}

	private void show(String message) {
		this.message = message;
		activity.runOnUiThread(this);
	}

	@Override
	public void run() {
		AppUtils.showToast(activity, message);
	}

	/** Sina: the posted status came back. */
	@Override
	public void onComplete(String response) {
		show("分享成功");
	}

	@Override
	public void onComplete4binary(ByteArrayOutputStream responseOS) {
		show("分享成功");
	}

	@Override
	public void onIOException(IOException e) {
		show("分享失败，请检查网络");
	}

	@Override
	public void onError(WeiboException e) {
		show("分享失败");
	}

	/** Tencent: msg "ok" means the post was published; anything else is the error text. */
	@Override
	public void onShareResult(String result) {
		if ("ok".equals(result)) {
			show("分享成功");
		} else {
			show("分享失败：" + result);
		}
	}
}
