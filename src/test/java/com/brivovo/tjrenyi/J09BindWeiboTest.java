package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivovo.wanshida.activity.AccountSafeActivity;
import com.brivovo.wanshida.activity.BindWeiboActivity;
import com.brivovo.wanshida.qq.weibo.webview.OAuthV2AuthorizeWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J9: Myself → 账户安全 → 绑定微博. Both rows show (the shop sent both app keys); Sina binds through its
 * SDK, Tencent through its OAuth page, and a bound account unbinds after the confirmation.
 */
public class J09BindWeiboTest extends AppDriver {
	private String text(int id) {
		return ((TextView) current.findViewById(id)).getText().toString();
	}

	@Test
	public void bindsAndUnbinds() {
		login();
		tab(3);
		click(R.id.myself_account);
		follow(AccountSafeActivity.class);
		click(R.id.account_safe_bindweibo);
		BindWeiboActivity screen = (BindWeiboActivity) follow(BindWeiboActivity.class);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.bind_weibo_sina_rel).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.bind_weibo_qq_rel).getVisibility());
		assertEquals("绑定", text(R.id.bind_weibo_sina));

		click(R.id.bind_weibo_sina_rel);
		waitFor("Sina bound", () -> "解除绑定".equals(text(R.id.bind_weibo_sina)));
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

		click(R.id.bind_weibo_qq_rel);
		follow(OAuthV2AuthorizeWebView.class);
		// The user signs in on Tencent's page, which then redirects to the app's redirect URI.
		WebView page = (WebView) ((ViewGroup) ((ViewGroup) current.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		shadowOf(page).getWebViewClient().onPageStarted(page,
				"http://127.0.0.1/#access_token=qqtoken123&expires_in=604800&openid=OPENID1&openkey=KEY1&refresh_token=R1", null);
		follow(BindWeiboActivity.class);
		waitFor("QQ bound", () -> "解除绑定".equals(text(R.id.bind_weibo_qq)));
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

		click(R.id.bind_weibo_qq_rel);
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.dialog_sure).performClick();
		waitFor("QQ unbound", () -> "绑定".equals(text(R.id.bind_weibo_qq)));
		assertEquals("取消绑定成功", ShadowToast.getTextOfLatestToast());
		assertEquals("解除绑定", text(R.id.bind_weibo_sina));
	}
}
