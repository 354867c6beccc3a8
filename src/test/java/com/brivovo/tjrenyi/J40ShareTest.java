/*
 * Logs in, binds Sina Weibo directly and Tencent Weibo through its sign-in web view, then goes
 * back to the main tabs. On the More tab's share screen it sends the recommendation text to both
 * Weibo accounts, each expected to toast 分享成功. Last, it registers a WeChat package with the shadow
 * package manager and checks that the WeChat button starts an ACTION_SEND intent aimed at that
 * package, carrying the same text.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivovo.wanshida.activity.AccountSafeActivity;
import com.brivovo.wanshida.activity.AppShareActivity;
import com.brivovo.wanshida.activity.BindWeiboActivity;
import com.brivovo.wanshida.activity.MainTabFragment;
import com.brivovo.wanshida.qq.weibo.webview.OAuthV2AuthorizeWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;

/**
 * J40: the More tab's "分享" shares the app's recommendation text with the download link to Sina
 * Weibo and Tencent Weibo (accounts bound first) and hands it to WeChat when WeChat is installed.
 */
public class J40ShareTest extends AppDriver {
	@Test
	public void sharesTheAppToWeiboAndWeixin() {
		login();
		tab(3);
		click(R.id.myself_account);
		follow(AccountSafeActivity.class);
		click(R.id.account_safe_bindweibo);
		follow(BindWeiboActivity.class);
		click(R.id.bind_weibo_sina_rel);
		waitFor("Sina bound", () -> AppUtils.currentUser.isBindSina());
		click(R.id.bind_weibo_qq_rel);
		// Tencent's sign-in page, once the user has signed in, redirects with the token.
		ViewGroup content = (ViewGroup) follow(OAuthV2AuthorizeWebView.class).findViewById(android.R.id.content);
		// The WebView sits two levels under the activity's content view, as the first child of its
		// first child.
		WebView page = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		// Hands the web view's client a redirect URL whose fragment carries the token, expiry,
		// openid and openkey, as after a sign-in; the app then returns to the binding screen.
		shadowOf(page).getWebViewClient().onPageStarted(page, "http://127.0.0.1#access_token=qq-token-1&expires_in=8035200&openid=OPENID1&openkey=KEY1", null);
		follow(BindWeiboActivity.class);
		waitFor("Tencent bound", () -> AppUtils.currentUser.isBindQq());
		click(R.id.topbar_left_btn);
		follow(AccountSafeActivity.class);
		click(R.id.topbar_left_btn);
		follow(MainTabFragment.class);

		tab(4);
		click(R.id.more_fragment_share_ll);
		follow(AppShareActivity.class);
		String text = ((TextView) current.findViewById(R.id.appshare_content_wtv)).getText().toString();
		assertTrue(text, text.contains("推荐给大家") && text.endsWith("/download?shopid=1"));
		assertEquals(View.VISIBLE, current.findViewById(R.id.appshare_sina_sure).getVisibility());
		assertEquals(View.VISIBLE, current.findViewById(R.id.appshare_tencent_btn).getVisibility());

		// The toast count is taken before sharing so each wait sees a new toast: one more after
		// Sina, two more after Tencent.
		int toasts = ShadowToast.shownToastCount();
		click(R.id.appshare_sina_sure);
		waitFor("Sina share result", () -> ShadowToast.shownToastCount() > toasts);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		click(R.id.appshare_tencent_btn);
		waitFor("Tencent share result", () -> ShadowToast.shownToastCount() > toasts + 1);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		PackageInfo weixin = new PackageInfo();
		weixin.packageName = "com.tencent.mm";
		weixin.applicationInfo = new ApplicationInfo();
		weixin.applicationInfo.packageName = "com.tencent.mm";
		// The package is registered before the tap, because the WeChat share runs only when WeChat
		// is installed. peekNextStartedActivity then reads the intent without taking it off the
		// queue.
		shadowOf(app.getPackageManager()).installPackage(weixin);
		current.findViewById(R.id.appshare_weixin_btn).performClick();
		Intent send = shadowOf(app).peekNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("com.tencent.mm", send.getPackage());
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
