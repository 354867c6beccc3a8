package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;

import com.brivovo.wanshida.activity.LoginActivity;
import com.brivovo.wanshida.activity.MainTabFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/**
 * J4: the Myself tab opens Login; with the server unreachable it says that login failed; a wrong
 * password shows the server's message and stays on Login; the right one logs in and the Myself tab
 * shows the user's e-mail.
 */
public class J04LoginTest extends AppDriver {
	@Test
	public void logsInAfterAWrongPassword() throws Exception {
		start();
		tab(3);
		follow(LoginActivity.class);
		type(R.id.login_email, "demo@example.com");
		type(R.id.login_password, "123456");
		server.stop();
		click(R.id.login_loginbtn);
		waitFor("the failure message", () -> "登录失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
		server = ShopServer.start(server.getPort());

		type(R.id.login_password, "654321");
		click(R.id.login_loginbtn);
		waitFor("the server's message", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(LoginActivity.class, current.getClass());

		type(R.id.login_password, "123456");
		click(R.id.login_loginbtn);
		follow(MainTabFragment.class);
		waitFor("the Myself tab with the user", () -> screenTexts().contains("demo@example.com"));
	}
}
