/*
 * On any touch it moves focus onto the payoff view, so the field that held it, such as the person
 * count, gets its focus-loss handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brivovo.wanshida.activity.PayoffResultActivity;

public class PayoffResultTouchListener
	implements android.view.View.OnTouchListener {

	final PayoffResultActivity activity;

    public PayoffResultTouchListener(PayoffResultActivity payoffresultactivity) {
        this.activity = payoffresultactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        PayoffResultActivity.getPayoffView(this.activity).setFocusable(true);
        PayoffResultActivity.getPayoffView(this.activity).setFocusableInTouchMode(true);
        PayoffResultActivity.getPayoffView(this.activity).requestFocus();
        // Returning false lets the touched view go on handling the event.
        return false;
    }
}
