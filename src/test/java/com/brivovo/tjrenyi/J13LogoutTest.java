package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.brivovo.wanshida.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;

/**
 * J13: Myself → 注销: "注销成功", the user is saved to the userinfo table and cleared, and Login
 * opens with the e-mail filled in.
 */
public class J13LogoutTest extends AppDriver {
	@Test
	public void logsOutToLoginWithTheEmail() {
		login();
		click(R.id.myself_fragment_loginout);
		follow(LoginActivity.class);
		assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
		assertEquals("demo@example.com", ((EditText) current.findViewById(R.id.login_email)).getText().toString());
		assertNull(AppUtils.currentUser);
		assertDemoUserSaved();
	}
}
