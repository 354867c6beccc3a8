/*
 * Time picker dialog that snaps the minute to multiples of interval as the user scrolls.
 * onTimeChanged rounds the raw minute, writes the result back while a guard flag is set, and moves
 * the hour when the minute wraps past 59 or below 0.
 */
package com.brivovo.wanshida.tools;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

public class IntervalTimePickerDialog extends TimePickerDialog
{

	/**
	 * Set while this dialog writes the rounded minute, so the change event that the write triggers
	 * is not rounded a second time.
	 */
	private boolean mIgnoreEvent;
	/**
	 * Step in minutes; zero would make the modulo operations throw ArithmeticException.
	 */
	private int interval;
	public static final int DEFAULT_INTERVAL = 10;

	public IntervalTimePickerDialog(Context context,
			OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView)
	{
		super(context, callBack, hourOfDay, minute, is24HourView);
		mIgnoreEvent = false;
		interval = 10;
	}

	public IntervalTimePickerDialog(Context context,
			OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView, int interval_)
	{
		super(context, callBack, hourOfDay, minute, is24HourView);
		mIgnoreEvent = false;
		interval = interval_;
	}

	/**
	 * Returns multiples unchanged; any other offset rounds down. With interval 10: 21 gives 30, 19
	 * (a step down from 20) gives 10, 59 gives 50, and 51 gives 60. The caller must handle 60.
	 */
	public int getRoundedMinute(int minute)
	{
		if (minute % interval != 0)
		{
			int offset = minute % interval;
			minute -= minute % interval;
			// one step above a multiple means the picker moved up: snap to the next interval
			if (offset == 1)
				minute += interval;
		}
		return minute;
	}

	public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute)
	{
		super.onTimeChanged(timePicker, hourOfDay, minute);
		if (!mIgnoreEvent)
		{
			minute = getRoundedMinute(minute);
			mIgnoreEvent = true;
			// The raw minute is read before the write; a value of 59 reveals a downward wrap from
			// 0.
			int oldMinute = timePicker.getCurrentMinute();
			// The modulo turns a rounded 60 into 0.
			timePicker.setCurrentMinute(minute % 60);
			mIgnoreEvent = false;
			// Rounded 60 means the user stepped up from the last slot, so the hour advances,
			// wrapping 23 to 0. This write is outside the guard, and the event it triggers carries
			// an aligned minute that rounds to itself.
			if (minute == 60)
				timePicker.setCurrentHour(Integer.valueOf((hourOfDay + 1) % 24));
			// A wrap from 0 down to 59 rounds to 60 - interval (50 with interval 10), so the hour
			// goes back one; adding 23 modulo 24 turns 0 into 23.
			if (minute == 60 - interval && oldMinute == 59)
				timePicker.setCurrentHour(Integer.valueOf((hourOfDay + 23) % 24));
		}
	}
	
}
