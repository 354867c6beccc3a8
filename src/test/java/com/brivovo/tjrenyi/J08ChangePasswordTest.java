/*
 * Changes the demo user's password from 123456 to abcdef1 through the account-safety screen,
 * expects the app to sign out to Login, and proves the change by logging in with the new password.
 */
package com.brivovo.tjrenyi;

import com.brivovo.wanshida.activity.AccountSafeActivity;
import com.brivovo.wanshida.activity.ChangePasswordActivity;
import com.brivovo.wanshida.activity.LoginActivity;
import com.brivovo.wanshida.activity.MainTabFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * J8: Myself → 账户安全 → 修改密码: "修改密码成功", the user is signed out to Login, and the new
 * password logs in.
 */
public class J08ChangePasswordTest extends AppDriver {
	@Test
	public void changesThePassword() {
		login();
		click(R.id.myself_account);
		follow(AccountSafeActivity.class);
		click(R.id.account_safe_change_password);
		follow(ChangePasswordActivity.class);
		// The old password must be the one login() signed in with, and the new one goes into both
		// fields.
		type(R.id.change_password_old, "123456");
		type(R.id.change_password_new, "abcdef1");
		type(R.id.change_password_re, "abcdef1");
		click(R.id.change_password_ok);
		follow(LoginActivity.class);
		// The toast is awaited only after Login opens, since the sign-out follows the successful
		// change.
		waitFor("the success toast", () -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));

		type(R.id.login_email, "demo@example.com");
		type(R.id.login_password, "abcdef1");
		click(R.id.login_loginbtn);
		follow(MainTabFragment.class);
		waitFor("the Myself tab with the user", () -> screenTexts().contains("demo@example.com"));
	}
}
