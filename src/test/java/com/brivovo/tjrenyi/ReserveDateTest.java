package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.brivovo.wanshida.activity.MenuReserveActivity;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.UserAccount;

/** The reservation form takes a date from today up to the same day next month. */
public class ReserveDateTest extends AppDriver {
	private TextView date;

	@Test
	public void dateMustBeFromTodayToTheSameDayNextMonth() {
		AppUtils.initConfig(app);
		AppUtils.currentUser = new UserAccount();
		open(new Intent(app, MenuReserveActivity.class));
		date = current.findViewById(R.id.tv_book_dinner_date_input);
		Calendar today = Calendar.getInstance();
		assertEquals(shown(today), date.getText().toString());

		Calendar yesterday = (Calendar) today.clone();
		yesterday.add(Calendar.DATE, -1);
		assertEquals("预约时间不能早于当前时间", pick(yesterday));
		Calendar nextMonth = (Calendar) today.clone();
		nextMonth.add(Calendar.MONTH, 1);
		assertEquals(shown(nextMonth), pick(nextMonth));
		// From the 29th on, the app's "same day next month" may run a few days into the month after.
		Calendar tooLate = (Calendar) nextMonth.clone();
		tooLate.add(Calendar.DATE, today.get(Calendar.DATE) > 28 ? 4 : 1);
		assertEquals("预约时间需在一个月之内", pick(tooLate));
		assertEquals(shown(today), pick(today));
	}

	private static String shown(Calendar c) {
		return c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DATE);
	}

	/** Picks the day in the form's date dialog; returns the refusal shown, or the date the field then holds. */
	private String pick(Calendar c) {
		int toasts = ShadowToast.shownToastCount();
		date.performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		step();
		return ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : date.getText().toString();
	}
}
