/*
 * Back button for the web screen. The activity is finished, then the web view's child views are
 * removed and the zoom controls are hidden.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.WebViewContainerActivity;

public class WebViewBackClickListener implements View.OnClickListener {

	final WebViewContainerActivity activity;

	public WebViewBackClickListener(WebViewContainerActivity tmpActivity) {
		activity = tmpActivity;
	}

	@Override
	public void onClick(View v) {
		WebViewContainerActivity.getInstance(activity).finish();
		WebViewContainerActivity.getWebView(activity).removeAllViews();
		WebViewContainerActivity.hideZoomControlsFor(activity);
	}

}
