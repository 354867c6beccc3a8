/*
 * Shows an OAuth authorization page in a full-screen WebView. onCreate reads the OAuthToken passed
 * as the "oauth" extra and asks OAuthManager for the authorize URL. It then enables JavaScript and
 * zoom, loads the page and installs an OAuthWebViewClient built with this activity. getOauthInfo
 * returns the token read there.
 */
package com.brivovo.wanshida.qq.weibo.webview;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import unnamed.OAuthManager;
import unnamed.OAuthToken;
import unnamed.OAuthWebViewClient;

public class OAuthV2AuthorizeWebView extends Activity {

	private OAuthToken oauthInfo;
	/**
	 * Returns null until onCreate has run on the given instance.
	 */
	public static OAuthToken getOauthInfo(OAuthV2AuthorizeWebView owv) {
		return owv.oauthInfo;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout webLayout = new LinearLayout(this);

		WebView webView = new WebView(this);
		// Both -1 values are MATCH_PARENT, so the WebView fills the whole layout.
		webLayout.addView(webView, new ViewGroup.LayoutParams(-1, -1));
		setContentView(webLayout);

		// The launching intent must carry an extras bundle holding a Serializable OAuthToken under
		// "oauth"; getExtras() returns null when there are no extras.
		oauthInfo = (OAuthToken)getIntent().getExtras().getSerializable("oauth");
		String url = OAuthManager.getAuthorizeUrl(oauthInfo);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webView.requestFocus();
		webView.loadUrl(url);
		System.out.println(url.toString());
		Log.i("OAuthV2AuthorizeWebView", "WebView Starting....");
		webView.setWebViewClient(new OAuthWebViewClient(this));
	}
}
