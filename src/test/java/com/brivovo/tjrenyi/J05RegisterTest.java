package com.brivovo.tjrenyi;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.brivovo.wanshida.activity.LoginActivity;
import com.brivovo.wanshida.activity.MainTabFragment;
import com.brivovo.wanshida.activity.RegistActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * J5: Login → 注册; a new e-mail and password registers, the activation offer is declined ("稍后再说"),
 * and back on the Myself tab the app's re-login with the new account succeeds, so the server knows it.
 */
public class J05RegisterTest extends AppDriver {
	@Test
	public void registersANewUser() {
		start();
		tab(3);
		follow(LoginActivity.class);
		click(R.id.login_registbtn);
		follow(RegistActivity.class);
		type(R.id.regist_email, "newuser@example.com");
		type(R.id.regist_password, "abc123");
		click(R.id.regist_regist);
		waitFor("the activation offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel) != null); // not the progress dialog
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(texts(dialog.getWindow().getDecorView()).toString(),
				texts(dialog.getWindow().getDecorView()).contains("稍后再说"));
		dialog.findViewById(R.id.dialog_cancel).performClick();
		follow(MainTabFragment.class);
		waitFor("the Myself tab with the new user", () -> screenTexts().contains("newuser@example.com"));
	}
}
