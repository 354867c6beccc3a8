package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brivovo.wanshida.activity.AccountSafeActivity;
import com.brivovo.wanshida.activity.BindWooAccountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J10: Myself → 账户安全 → 绑定哇点. A wrong password gets the server's refusal (101); the woo account
 * bound to another member asks to move it (102), and confirming binds it to the demo user (100).
 */
public class J10BindWooTest extends AppDriver {
	/** The message of the shown bind dialog, after tapping its 确定 button. */
	private String answerDialog() {
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		String message = ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString();
		dialog.findViewById(R.id.dialog_sure).performClick();
		pump();
		return message;
	}

	@Test
	public void bindsTheWooAccount() throws Exception {
		// Another member (uid 10002) holds the demo woo account.
		api("userReg?username=other@example.com&password=e10adc3949ba59abbe56e057f20f883e&shopid=1");
		api("BindAccount?uid=10002&woo_account=woo_demo&woo_password=e10adc3949ba59abbe56e057f20f883e&flag=0&shopid=1");
		login();
		tab(3);
		click(R.id.myself_account);
		follow(AccountSafeActivity.class);
		click(R.id.account_safe_bind_woo);
		BindWooAccountActivity bind = (BindWooAccountActivity) follow(BindWooAccountActivity.class);
		waitFor("the bind form", () -> bind.findViewById(R.id.bindwoo_bind_ll).getVisibility() == View.VISIBLE);

		type(R.id.bindwoo_account_et, "woo_demo");
		type(R.id.bindwoo_password_et, "654321");
		click(R.id.btn_bindwoo_bind);
		waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null); // not the progress dialog
		assertEquals("哇点账户或密码错误", answerDialog());

		type(R.id.bindwoo_password_et, "123456");
		click(R.id.btn_bindwoo_bind);
		waitFor("the question", () -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
		assertEquals("该哇点账户已绑定其他会员，确定要改为绑定到当前会员吗？", answerDialog());
		waitFor("the bind screen closed", () -> current instanceof AccountSafeActivity);
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		assertTrue(api("getUserBindInfo?uid=10001&shopid=1").contains("已绑定哇点账户woo_demo"));
	}
}
