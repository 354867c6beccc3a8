/*
 * When the quantity field loses focus, it puts 1 into an empty or zero field and caps values above
 * 60 at 60.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuReserveActivity;

public class QuantityFocusListener
        implements android.view.View.OnFocusChangeListener {

    public QuantityFocusListener(MenuReserveActivity menureserveactivity) {
        activity = menureserveactivity;
    }

    public void onFocusChange(View view, boolean flag) {
        if (!flag) {
            String s = MenuReserveActivity.getNumInput(activity).getText().toString().trim();
            if (s.equals("")) {
                MenuReserveActivity.getNumInput(activity).setText("1");
            } else {
                // E.g. "75" becomes 60, "0" becomes 1 and "8" is left as is.
                int i = Integer.parseInt(s);
                if (i == 0) {
                    MenuReserveActivity.getNumInput(activity).setText("1");
                    return;
                }
                if (i > 60) {
                    MenuReserveActivity.getNumInput(activity).setText("60");
                    return;
                }
            }
        }
    }

    final MenuReserveActivity activity;
}
