/*
 * Corrects the person count typed into the payoff result screen when that field loses focus.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.PayoffResultActivity;

public class PayoffResultQuantityFocusListener
	implements android.view.View.OnFocusChangeListener {

	final PayoffResultActivity activity;

    public PayoffResultQuantityFocusListener(
            PayoffResultActivity payoffresultactivity) {
        this.activity = payoffresultactivity;
    }

    // keeps the number of persons between 1 and 60 once the input loses focus
    @Override
    public void onFocusChange(View view, boolean flag) {
        // Only focus loss is handled; flag is true on gaining focus.
        if (!flag) {
            String s = PayoffResultActivity.getPersonNumInput(this.activity).getText().toString().trim();
            // Examples: blank or "0" becomes "1", "90" becomes "60", and "8" stays as typed.
            if (s.equals("")) {
                PayoffResultActivity.getPersonNumInput(this.activity).setText("1");
            } else {
                int i = Integer.parseInt(s);
                if (i == 0)
                    PayoffResultActivity.getPersonNumInput(this.activity).setText("1");
                else
                if (i > 60)
                    PayoffResultActivity.getPersonNumInput(this.activity).setText("60");
            }
        }
    }
}
