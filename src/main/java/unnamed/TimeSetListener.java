/*
 * Writes a picked time into the given text view as zero-padded hours and minutes.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brivovo.wanshida.activity.MenuReserveActivity;

public class TimeSetListener implements TimePickerDialog.OnTimeSetListener
{

    public TimeSetListener(MenuReserveActivity menureserveactivity, TextView textview)
    {
        super();
        activity = menureserveactivity;
        view = textview;
    }

    public void onTimeSet(TimePicker timepicker, int i, int j)
    {
        String s = (new StringBuilder()).append("").append(i).toString();
        String s1 = (new StringBuilder()).append("").append(j).toString();
        // Single digits gain a leading zero; e.g. hour 9 and minute 5 give 09:05, while 14 and 30
        // give 14:30.
        if(i < 10)
            s = (new StringBuilder()).append("0").append(s).toString();
        if(j < 10)
            s1 = (new StringBuilder()).append("0").append(s1).toString();
        view.setText((new StringBuilder()).append(s).append(":").append(s1).toString());
    }

    final MenuReserveActivity activity;
    final TextView view;
}
