package com.brivovo.tjrenyi;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivovo.wanshida.activity.AccountSafeActivity;
import com.brivovo.wanshida.activity.BindPhone1;
import com.brivovo.wanshida.activity.BindPhone2;
import com.brivovo.wanshida.activity.BindPhone3;

import org.junit.Test;

/**
 * J6: Myself → 账户安全 → bind phone: a new number gets a code from the server, the code entered in
 * step 2 is accepted (the server uses it up), and step 3 shows the activated number.
 */
public class J06BindPhoneTest extends AppDriver {
	@Test
	public void bindsAPhoneInThreeSteps() {
		login();
		click(R.id.myself_account);
		follow(AccountSafeActivity.class);
		click(R.id.account_safe_bindphone);
		follow(BindPhone1.class);
		assertTrue(screenTexts().toString(), screenTexts().contains("您已绑定的手机号为13800000000"));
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
		follow(AccountSafeActivity.class);
	}
}
