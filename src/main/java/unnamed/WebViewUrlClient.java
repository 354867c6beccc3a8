/*
 * Decides where a clicked link opens. URLs containing ".apk" go to the system as a view intent,
 * and all others load in the same web view.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivovo.wanshida.activity.WebViewContainerActivity;

public class WebViewUrlClient extends WebViewClient {

	final WebViewContainerActivity activity;

	public WebViewUrlClient(WebViewContainerActivity tmpActivity) {
		super();
		activity = tmpActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		if (url != null) {
			// apk链接交给系统处理，其余在当前WebView中打开
			if (url.contains(".apk")) {
				Uri downloadUri = Uri.parse(url);
				Intent tmpIntent = new Intent(Intent.ACTION_VIEW, downloadUri);
				activity.startActivity(tmpIntent);
			} else {
				webView.loadUrl(url);
			}
		}
		// Returning true for every URL, null included, stops the WebView's own loading, so the
		// branches above do all of it.
		return true;
	}

}
