/*
 * Click handler that opens the reservation screen's date picker.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuReserveActivity;

public class ShowOptionsClickListener
        implements android.view.View.OnClickListener {

    public ShowOptionsClickListener(MenuReserveActivity menureserveactivity) {
        activity = menureserveactivity;
    }

    public void onClick(View view) {
        MenuReserveActivity.showDatePickerOf(activity);
    }

    final MenuReserveActivity activity;
}
