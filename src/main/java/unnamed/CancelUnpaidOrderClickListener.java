/*
 * Tapping the button asks OrderDetailActivity to show its cancel dialog, the same call the
 * pay-later order's cancel button makes.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.OrderDetailActivity;

/** The cancel button of an unpaid order (status 1). */
public class CancelUnpaidOrderClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    public CancelUnpaidOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showCancelDialog();
    }
}
