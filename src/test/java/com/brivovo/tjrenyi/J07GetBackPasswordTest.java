/*
 * Walks the phone branch of password recovery end to end. The number 13800000000 is entered, and
 * the code the server recorded for it is typed in. The new password newpass1 is set twice, and
 * Login must then accept that password for the demo account.
 */
package com.brivovo.tjrenyi;

import com.brivovo.wanshida.activity.GetBackPassword1;
import com.brivovo.wanshida.activity.GetBackPassword2;
import com.brivovo.wanshida.activity.GetBackPassword3;
import com.brivovo.wanshida.activity.LoginActivity;
import com.brivovo.wanshida.activity.MainTabFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * J7: Login → 忘记密码 by phone: the code the server sent is accepted, a new password is set, the
 * three steps close, and the new password logs in.
 */
public class J07GetBackPasswordTest extends AppDriver {
	@Test
	public void recoversThePasswordByPhone() {
		start();
		tab(3);
		follow(LoginActivity.class);
		click(R.id.login_forget_password);
		follow(GetBackPassword1.class);
		// The second radio option selects recovery by phone, which is why the field below gets a
		// phone number.
		click(R.id.getback_password1_radion2);
		type(R.id.getback_password1_edittext, "13800000000");
		click(R.id.getback_password1_ok);
		follow(GetBackPassword2.class);
		// The code is read only once GetBackPassword2 is open, after step 1 has asked the server
		// to send one.
		type(R.id.getback_password2_yzm, server.lastCode("13800000000"));
		click(R.id.getback_password2_ok);
		follow(GetBackPassword3.class);
		type(R.id.getback_password3_password, "newpass1");
		type(R.id.getback_password3_re_password, "newpass1");
		click(R.id.getback_password3_ok);
		follow(LoginActivity.class);
		waitFor("the success toast", () -> "设置新密码成功".equals(ShadowToast.getTextOfLatestToast()));

		type(R.id.login_email, "demo@example.com");
		type(R.id.login_password, "newpass1");
		click(R.id.login_loginbtn);
		follow(MainTabFragment.class);
		waitFor("the Myself tab with the user", () -> screenTexts().contains("demo@example.com"));
	}
}
