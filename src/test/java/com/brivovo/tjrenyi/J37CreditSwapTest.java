/*
 * Binds the demo woo account on the server, logs in and opens 积分互换. It swaps 255 积分 for 哇点, then
 * 100 哇点 back for 积分, each through a confirm dialog, and checks both balances on screen after each
 * swap.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.brivovo.wanshida.activity.CreditSwapsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J37: Myself → 积分互换 swaps 积分 for 哇点 and back; the server's and the screen's balances change. */
public class J37CreditSwapTest extends AppDriver {
	private String text(int id) {
		return ((TextView) current.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks the confirm button of the latest dialog, then pumps so the swap request and its
	 * result run before the next check.
	 */
	private void confirm() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.getWindow().getDecorView().findViewById(R.id.dialog_sure).performClick();
		pump();
	}

	@Test
	public void swapsBothWays() throws Exception {
		// The demo user has bound the demo woo account (800 哇点) before.
		api("BindAccount?uid=10001&woo_account=woo_demo&woo_password=e14fcd72fc01736928c70c08a0328de5&flag=0&shopid=1");
		login();
		tab(3);
		click(R.id.myself_fragment_integral_exchange);
		follow(CreditSwapsActivity.class);
		waitFor("the balances", () -> text(R.id.tv_creadit_swaps_creadit_num1).equals("500") && text(R.id.tv_creadit_swaps_creadit_2num).equals("800"));

		// Typing 255 shows 25 哇点 at once; after confirming, the balances become 500 − 255 = 245 积分
		// and 800 + 25 = 825 哇点.
		type(R.id.et_creadit_swaps_use_many, "255");
		assertEquals("25", text(R.id.tv_creadit_swaps_woo_num1));
		click(R.id.btn_creadit_swaps_convert1);
		confirm();
		waitFor("245 积分 and 825 哇点", () -> text(R.id.tv_creadit_swaps_creadit_num1).equals("245") && text(R.id.tv_creadit_swaps_creadit_2num).equals("825"));
		assertEquals("兑换成功，255积分兑换了25个哇点", ShadowToast.getTextOfLatestToast());

		// 100 哇点 show as 900 积分; the balances then become 245 + 900 = 1145 积分 and 825 − 100 = 725
		// 哇点.
		type(R.id.et_creadit_swaps_use_much, "100");
		assertEquals("900", text(R.id.tv_creadit_swaps_woo_1num));
		click(R.id.btn_creadit_swaps_convert2);
		confirm();
		waitFor("1145 积分 and 725 哇点", () -> text(R.id.tv_creadit_swaps_creadit_num1).equals("1145") && text(R.id.tv_creadit_swaps_creadit_2num).equals("725"));
	}
}
