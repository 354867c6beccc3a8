/*
 * Runnable that destroys the activity's web view and then clears the stored reference, so the
 * activity no longer holds the destroyed instance.
 */
package unnamed;

import com.brivovo.wanshida.activity.WebViewContainerActivity;

public class WebViewDestroyTask implements Runnable {

	final WebViewContainerActivity activity;

	public WebViewDestroyTask(WebViewContainerActivity tmpActivity) {
		activity = tmpActivity;
	}

	@Override
	public void run() {
		//释放资源
		WebViewContainerActivity.getWebView(activity).destroy();
		WebViewContainerActivity.setWebView(activity, null);
	}

}
