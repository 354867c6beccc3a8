/*
 * Touch handler that moves focus onto the reservation screen's root layout, making it focusable in
 * touch mode first so requestFocus can take effect.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brivovo.wanshida.activity.MenuReserveActivity;

public class FocusTouchListener implements android.view.View.OnTouchListener
{

    public FocusTouchListener(MenuReserveActivity menureserveactivity)
    {
        super();
        activity = menureserveactivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        MenuReserveActivity.getRootLayout(activity).setFocusable(true);
        MenuReserveActivity.getRootLayout(activity).setFocusableInTouchMode(true);
        MenuReserveActivity.getRootLayout(activity).requestFocus();
        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        return false;
    }

    final MenuReserveActivity activity;
}
