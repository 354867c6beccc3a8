/*
 * Writes a picked hour and minute into the dinner time field of the order result screen.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.brivovo.wanshida.activity.PayoffOrderResultActivity;

public class PayoffOrderTimeSetListener
	implements TimePickerDialog.OnTimeSetListener {

	final PayoffOrderResultActivity activity;

    public PayoffOrderTimeSetListener(
            PayoffOrderResultActivity payofforderresultactivity) {
        this.activity = payofforderresultactivity;
    }

    // writes the time as HH:mm
    @Override
    public void onTimeSet(TimePicker timepicker, int i, int j) {
        String s = (new StringBuilder()).append(i).append("").toString();
        String s1 = (new StringBuilder()).append(j).append("").toString();
        StringBuilder stringbuilder = new StringBuilder();
        // Each part below 10 gets a leading zero: hour 9 and minute 5 become "09:05", while hour
        // 14 and minute 30 stay "14:30".
        if (i < 10)
            s = (new StringBuilder()).append("0").append(s).toString();
        // The colon is appended to the hour part here, so the final text is just hour plus minute.
        s = stringbuilder.append(s).append(":").toString();
        if (j < 10)
            s1 = (new StringBuilder()).append("0").append(s1).toString();
        PayoffOrderResultActivity.getDinnerTimeInput(this.activity).setText((new StringBuilder()).append(s).append(s1).toString());
    }
}
