/*
 * On any touch it hands focus to the payoff view, so whichever field held focus, such as the
 * person count, loses it and runs its own focus-loss handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brivovo.wanshida.activity.PayoffOrderResultActivity;

public class PayoffOrderTouchListener implements android.view.View.OnTouchListener {

	final PayoffOrderResultActivity activity;

    public PayoffOrderTouchListener(PayoffOrderResultActivity payofforderresultactivity) {
        this.activity = payofforderresultactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        PayoffOrderResultActivity.getPayoffView(this.activity).setFocusable(true);
        PayoffOrderResultActivity.getPayoffView(this.activity).setFocusableInTouchMode(true);
        PayoffOrderResultActivity.getPayoffView(this.activity).requestFocus();
        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        return false;
    }
}
