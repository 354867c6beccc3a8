/*
 * Click handler that calls finishWithResultOf on the reservation screen.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuReserveActivity;

public class OpenDialogClickListener
        implements android.view.View.OnClickListener {

    public OpenDialogClickListener(MenuReserveActivity menureserveactivity) {
        activity = menureserveactivity;
    }

    public void onClick(View view) {
        MenuReserveActivity.finishWithResultOf(activity);
    }

    final MenuReserveActivity activity;
}
