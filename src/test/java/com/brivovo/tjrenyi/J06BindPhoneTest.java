package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brivovo.wanshida.activity.AccountSafeActivity;
import com.brivovo.wanshida.activity.BindPhone1;
import com.brivovo.wanshida.activity.BindPhone2;
import com.brivovo.wanshida.activity.BindPhone3;
import com.brivovo.wanshida.activity.LoginActivity;
import com.brivovo.wanshida.activity.MainTabFragment;
import com.brivovo.wanshida.activity.RegistActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * J6: a newly registered user accepts the activation offer: step 1 is titled 激活账号, a new number
 * gets a code from the server, the code entered in step 2 is accepted (the server uses it up), and
 * step 3 shows the activated number. Myself → 账户安全 → bind phone then opens step 1 titled 绑定手机
 * with that number.
 */
public class J06BindPhoneTest extends AppDriver {
	@Test
	public void activatesANewAccountInThreeSteps() {
		start();
		tab(3);
		follow(LoginActivity.class);
		click(R.id.login_registbtn);
		follow(RegistActivity.class);
		type(R.id.regist_email, "newuser@example.com");
		type(R.id.regist_password, "abc123");
		click(R.id.regist_regist);
		waitFor("the activation offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure) != null); // not the progress dialog
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick(); // 现在激活
		follow(BindPhone1.class);
		assertEquals("激活账号", title());
		assertTrue(screenTexts().toString(), screenTexts().contains("您尚未绑定手机号"));
		type(R.id.bind_phone1_phonenum, "13912345678");
		click(R.id.bind_phone1_ok);
		follow(BindPhone2.class);
		String code = server.lastCode("13912345678");
		type(R.id.bind_phone2_yzm, code);
		click(R.id.bind_phone2_ok);
		follow(BindPhone3.class);
		assertTrue(screenTexts().toString(), screenTexts().contains("您的账号已成功激活，绑定的手机号为13912345678，祝您使用愉快。"));
		assertNull("the server took the code", server.lastCode("13912345678"));
		click(R.id.bind_phone3_ok);
		follow(MainTabFragment.class);

		tab(3);
		click(R.id.myself_account);
		follow(AccountSafeActivity.class);
		click(R.id.account_safe_bindphone);
		follow(BindPhone1.class);
		assertEquals("绑定手机", title());
		assertTrue(screenTexts().toString(), screenTexts().contains("您已绑定的手机号为13912345678"));
	}

	private String title() {
		return ((TextView) current.findViewById(R.id.topbar_title_tv)).getText().toString();
	}
}
