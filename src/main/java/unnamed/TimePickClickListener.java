/*
 * Click handler that opens the reservation screen's time picker and passes the time field as the
 * view to fill.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuReserveActivity;

public class TimePickClickListener
        implements android.view.View.OnClickListener {

    public TimePickClickListener(MenuReserveActivity menureserveactivity) {
        activity = menureserveactivity;
    }

    public void onClick(View view) {
        MenuReserveActivity.showTimePickerOf(activity, MenuReserveActivity.getTimeInput(activity));
    }

    final MenuReserveActivity activity;
}
