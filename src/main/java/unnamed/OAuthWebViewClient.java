package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivovo.wanshida.qq.weibo.webview.OAuthV2AuthorizeWebView;

/**
 * Watches the authorize page: once it redirects to the token's redirect URI, the token read from
 * that URL goes back to the caller as the "oauth" extra and the page closes. Any other URL loads
 * normally.
 */
public class OAuthWebViewClient extends WebViewClient {

	final OAuthV2AuthorizeWebView activity;

	public OAuthWebViewClient(OAuthV2AuthorizeWebView activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		OAuthToken token = OAuthV2AuthorizeWebView.getOauthInfo(activity);
		if (OAuthManager.parseRedirect(url, token)) {
			view.stopLoading();
			Intent intent = new Intent();
			intent.putExtra("oauth", token);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			return;
		}
		super.onPageStarted(view, url, favicon);
	}
}
