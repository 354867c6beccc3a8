/*
 * Starts as a guest and taps the Menu tab's reserve tile. Accepting the log-in prompt and logging
 * in leads straight to the reservation form. The form is filled in with the SMS code read back
 * from the test server, a name with a space, the first branch, a 23:50 time and a party of four,
 * and is then submitted. The server's reservation list and the detail screen opened from the
 * completion screen must both show the branch, the time or name, and the party size.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.brivovo.wanshida.activity.LoginActivity;
import com.brivovo.wanshida.activity.MenuReserveActivity;
import com.brivovo.wanshida.activity.ReservationCompleteActivity;
import com.brivovo.wanshida.activity.ReservationDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ShareLists;

/**
 * J23: the Menu tab's reserve tile asks a guest to log in, then opens the form; with the SMS code
 * the server sent, a name with a space, a branch and a time, the reservation is submitted, the completion screen
 * opens and the server lists it.
 */
public class J23ReserveTest extends AppDriver {
	@Test
	public void reservesATable() throws Exception {
		start();
		tab(0);
		click(R.id.menu_orderdinner_ll);
		// Confirming the log-in prompt is what opens LoginActivity for the guest.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
		follow(LoginActivity.class);
		type(R.id.login_email, "demo@example.com");
		type(R.id.login_password, "123456");
		click(R.id.login_loginbtn);
		// After a successful login the app opens the reservation form, not the tabs.
		follow(MenuReserveActivity.class);

		click(R.id.btn_book_dinner_get_code);
		waitFor("the code sent", () -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
		// The code is read from the test server for the phone the form sends it to, so it only
		// exists after the wait above.
		type(R.id.et_book_dinner_code, server.lastCode("13800000000"));
		type(R.id.et_book_dinner_name, "Mei Chen");
		waitFor("the branches fetched at start-up", () -> ShareLists.pendingItems.size() > 0);
		click(R.id.tv_book_dinner_shop_input);
		waitFor("the branch dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		click(R.id.tv_book_dinner_time_input);
		// The time control opens a TimePickerDialog; updateTime sets 23:50 and the positive button
		// applies it.
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(23, 50);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		type(R.id.et_book_dinner_num, "4");
		click(R.id.btn_book_dinner_ok);
		follow(ReservationCompleteActivity.class);
		assertEquals("提交预约成功", ShadowToast.getTextOfLatestToast());

		String listed = api("getMyReserve?uid=10001&status=1&page=1");
		// Matches raw JSON text, so the key order does not matter, but the quoting does:
		// personNumber must be the string "4".
		assertTrue(listed, listed.contains("\"shopName\":\"演示和平店\"") && listed.contains("\"time\":\"23:50\"")
				&& listed.contains("\"personNumber\":\"4\""));
		click(R.id.reserve_complete_btn);
		follow(ReservationDetailActivity.class);
		waitFor("the reservation's detail", () -> screenTexts().contains("Mei Chen"));
		assertTrue(screenTexts().toString(), screenTexts().contains("4人") && screenTexts().contains("演示和平店"));
	}
}
