/*
 * Shows a web page in a WebView, with the title and address taken from intent extras. onCreate
 * runs initViews, configureWebView and loadPageUrl in that order. The "webviewCase" extra chooses
 * whether the address is loaded as given or appended to AppConfig.baseUrl. On the back key the
 * activity finishes, clears the WebView's child views, hides it and posts a WebViewDestroyTask
 * after the zoom controls timeout.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseMainActivity;
import com.brivovo.wanshida.tools.WebViewManager;

import unnamed.WebViewBackClickListener;
import unnamed.WebViewUrlClient;
import unnamed.WebViewDestroyTask;
import unnamed.NetworkUtils;
import unnamed.AppConfig;
import unnamed.DebugLog;
import unnamed.ErrorLayoutBuilder;

public class WebViewContainerActivity extends BaseMainActivity {

	private Button leftButton;
	private TextView titleView;
	private WebView webView;
	/**
	 * Non-static, and always this activity once initViews has run.
	 */
	private WebViewContainerActivity instance;
	private LinearLayout contentLayout;

	private void initViews() {

		instance = this;
		webView = (WebView) findViewById(R.id.copyright_webview);
		contentLayout = (LinearLayout) findViewById(R.id.comm_webview_ll);

		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		String titleName = getIntent().getStringExtra("webviewTitleName");
		// With no extra, or an empty one, the title set in the layout stays.
		if (titleName != null && titleName.length() != 0)
			titleView.setText(titleName);
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);

		leftButton.setOnClickListener(new WebViewBackClickListener(this));
	}

	private void configureWebView() {

		webView.setVerticalScrollbarOverlay(true);
		// Turns on JavaScript, file access and script-opened windows, and turns off password
		// saving; WebViewUrlClient gets this activity.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSavePassword(false);
		webView.setWebViewClient(new WebViewUrlClient(this));
	}

	private void loadPageUrl() {

		String URL = getIntent().getStringExtra("webviewUrl");
		// The case defaults to 0 when the extra is absent.
		int currentWebviewCase = getIntent().getIntExtra("webviewCase", 0);
		// Offline, the error view is added to the content layout and the WebView is hidden;
		// nothing is loaded.
		if (!NetworkUtils.isConnected(this)) {
			contentLayout.addView(ErrorLayoutBuilder.buildErrorLayout(
					instance, 0));
			webView.setVisibility(View.GONE);
			return;
		}
		// A null or blank address leaves the WebView empty.
		if (URL == null || URL.trim().length() == 0) {
			return;
		}
		// For example, a default case with "x" loads AppConfig.baseUrl + "x", while POINT_EXCHANGE
		// loads the address as given.
		switch (currentWebviewCase) {
			// 其他第三方页面，直接加载完整地址
			case WebViewManager.POINT_EXCHANGE:
				DebugLog.logVerbose("webview", "webview url: " + URL);
				webView.loadUrl(URL);
				break;

			default:
				DebugLog.logVerbose("webview", "webview url: " + AppConfig.baseUrl + URL);
				webView.loadUrl(AppConfig.baseUrl + URL);
				break;
		}
	}
	/**
	 * Assigns the WebView field and returns the value it was given.
	 */
	public static WebView setWebView(WebViewContainerActivity wvC, WebView w){
		return wvC.webView=w;
	}
	public static WebViewContainerActivity getInstance(WebViewContainerActivity wvC){
		return wvC.instance;
	}
	public static WebView getWebView(WebViewContainerActivity wvC){
		return wvC.webView;
	}
	public static void hideZoomControlsFor(WebViewContainerActivity wvC){
		wvC.hideWebViewForZoom();
	}
	/**
	 * Does nothing when webView is null. Otherwise it enables the built-in zoom controls, hides
	 * the WebView and posts WebViewDestroyTask to run after the zoom controls timeout.
	 */
	private void hideWebViewForZoom() {
		if (webView != null) {
			webView.getSettings().setBuiltInZoomControls(true);
			// 隐藏webview
			webView.setVisibility(View.GONE);
			long delayMillis = ViewConfiguration.getZoomControlsTimeout();
			// 延迟销毁控件，时长为ViewConfiguration.getZoomControlsTimeout()
			new Handler().postDelayed(new WebViewDestroyTask(this), delayMillis);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_web_layout);
		initViews();
		configureWebView();
		loadPageUrl();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first back press is handled, not auto-repeats; false is returned for every key,
		// so no key is marked as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// 关闭当前Activity
			instance.finish();
			// 移除Webview中的子视图
			webView.removeAllViews();
			// Runs after finish has been called, scheduling the delayed destroy task while the
			// activity closes.
			hideWebViewForZoom();
		}
		return false;
	}

}
