/*
 * Shows a web page in a WebView, loading the URL passed as the "adurl" extra or a default home
 * URL. onCreate picks the URL and then configures and loads the view. onDestroy hides the view and
 * schedules WebViewDestroyRunnable after the zoom-controls timeout.
 */
package com.brivovo.wanshida.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.CommWebViewClient;
import unnamed.WebViewDestroyRunnable;

public class CommWebViewActivity extends BaseActivity {

	public WebView webView = null;
	private String homeUrl = "http://www.shop-portal.example";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_webview);

		Intent intent = getIntent();
		// A missing or empty extra keeps the default homeUrl.
		if (intent.hasExtra("adurl") && !"".equals(intent.getStringExtra("adurl"))) {
			homeUrl = intent.getStringExtra("adurl");
		}

		// Order matters: initViews looks up webView, which initWebView then configures
		// and loads.
		initViews();
		initWebView();

	}

	private void initViews() {
		webView = (WebView) findViewById(R.id.comm_webview);
	}

	private void initWebView() {
		webView.setVerticalScrollbarOverlay(true);

		// JavaScript is on while file access and password saving are off; CommWebViewClient is
		// installed before loadUrl, so it sees the first load.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(false);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSavePassword(false);
		webView.setWebViewClient(new CommWebViewClient(this));
		webView.loadUrl(homeUrl);
	}

	/**
	 * 隐藏WebView，待缩放控件超时后再延时处理
	 */
	private void hideWebViewDelayed() {
		if (webView != null) {
			webView.getSettings().setBuiltInZoomControls(true);
			webView.setVisibility(View.GONE);
			long timeout = ViewConfiguration.getZoomControlsTimeout();
			// The Handler binds to the thread running onDestroy, so the runnable runs there once
			// the timeout, in milliseconds, has passed.
			Handler handler = new Handler();
			handler.postDelayed(new WebViewDestroyRunnable(this), timeout);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		hideWebViewDelayed();
	}
}
