/*
 * Formats a date picked in a DatePickerDialog as year-month-day, with the month and day padded to
 * two digits, and writes it to the profile screen's birthday view, which it reaches through the
 * host's activity.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.brivovo.wanshida.activity.MyselfInfoActivity;

/**
 * Renders the chosen year/month/day into the birthday text view.
 */
class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

    final ProfileDialogHost host;

    BirthdayDateSetListener(ProfileDialogHost host) {
        this.host = host;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        
        // DatePicker months are zero-based, so 1 is added here. With the padding below,
        // monthOfYear 0 becomes "01" and 11 becomes "12"; a dayOfMonth of 5 becomes "05".
        String month = String.valueOf(monthOfYear + 1);
        if(monthOfYear + 1 < 10){
            month = "0" + String.valueOf(monthOfYear + 1);
        }
        String day = String.valueOf(dayOfMonth);
        if(dayOfMonth < 10){
            day = "0" + String.valueOf(dayOfMonth);
        }
        MyselfInfoActivity.getBirthdayView(host.activity).setText(year + "-" + month + "-" + day);
    }
}
