/*
 * Creates a reservation for tomorrow through the server API, logs in, and opens it from the Myself
 * tab's reservations list. Its detail screen must show the status, party size and branch address,
 * and its call button must start a dial intent for the shop's number. Cancelling from the detail
 * must set the reservation's status to 5 on the server. The second entry of the title pop-up must
 * then list it as cancelled under its own title.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brivovo.wanshida.activity.ReservationDetailActivity;
import com.brivovo.wanshida.activity.ReservationListActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J24: the Myself tab's reservations list shows the user's pending reservation; its detail shows
 * the branch, dials the shop's phone and cancels it; the server then has it cancelled and the
 * title pop-up's second filter lists it as 已取消.
 */
public class J24ReservationsTest extends AppDriver {
	@Test
	public void viewsCallsAndCancelsAReservation() throws Exception {
		// Adds 86400000 ms, one day, to the current time so that the reservation date is always in
		// the future.
		String tomorrow = new SimpleDateFormat("yyyy/M/d").format(new Date(System.currentTimeMillis() + 86400000L));
		// orderDate joins the date and the time with "_".
		String made = api("fastReserve?uid=10001&hasKeyword=0&branchID=2&orderDate=" + tomorrow + "_19:00&name=Li&personNumber=6&phone=13800000000");
		// Takes the id as the text between the first quote that is followed by R and the next
		// quote; a reply holding "R12" gives R12.
		String id = made.substring(made.indexOf("\"R") + 1, made.indexOf('"', made.indexOf("\"R") + 1));
		login();
		tab(3);
		click(R.id.myself_fragment_reserve);
		ListView list = (ListView) follow(ReservationListActivity.class).findViewById(R.id.reservation_listview);
		waitFor("the pending reservation", () -> screenTexts().contains("演示朝阳店"));
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		follow(ReservationDetailActivity.class);
		waitFor("the detail", () -> screenTexts().contains("等待确认"));
		assertTrue(screenTexts().toString(), screenTexts().contains("6人") && screenTexts().contains("北京市朝阳区建国路88号"));

		current.findViewById(R.id.reservation_detail_call).performClick();
		// getNextStartedActivity takes the intent off the started-activity queue, so the later
		// checks do not see the dial intent.
		Intent dial = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-65432100", dial.getDataString());

		click(R.id.btn_reservation_detail_ok);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
		follow(ReservationListActivity.class);
		assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());
		// Checks the raw reply for status 5, given as a string.
		assertTrue(api("reserveDetail?uid=10001&reserveId=" + id).contains("\"status\":\"5\""));
		click(R.id.topbar_title_tv);
		// The filters live in the pop-up window that the title tap opens, not in the activity's
		// own views.
		ListView filters = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.gift_search_pop_listview);
		filters.getChildAt(1).findViewById(R.id.gift_search_pop_item_text).performClick();
		waitFor("the cancelled reservation", () -> screenTexts().contains("已取消") && screenTexts().contains("演示朝阳店"));
		// Besides the cancelled row, the title switches to the second filter's name.
		assertEquals(app.getString(R.string.reservation_list_title2), ((TextView) current.findViewById(R.id.topbar_title_tv)).getText().toString());
	}
}
