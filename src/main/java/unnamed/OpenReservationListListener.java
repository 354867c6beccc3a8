/*
 * Click handler on the reservation screen that opens the reservation list screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.MenuReserveActivity;
import com.brivovo.wanshida.activity.ReservationListActivity;

public class OpenReservationListListener
        implements View.OnClickListener{

    public OpenReservationListListener(MenuReserveActivity menureserveactivity)
    {
        super();
        activity = menureserveactivity;
    }

    public void onClick(View view)
    {
        // The intent uses the context from getInstance, but this activity starts it.
        Intent intent = new Intent(MenuReserveActivity.getInstance(), ReservationListActivity.class);
        // The start goes through the stored activity, so that activity must still be alive when
        // the click arrives.
        activity.startActivity(intent);
    }

    final MenuReserveActivity activity;
}
