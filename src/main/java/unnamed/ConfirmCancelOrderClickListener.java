/*
 * Confirms an order cancellation by closing the cancel dialog first and then starting a new
 * CancelOrderTask, whose progress indicator and result toast take over from there.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.OrderDetailActivity;

/** 确认取消 */
public class ConfirmCancelOrderClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    public ConfirmCancelOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OrderDetailActivity.getCancelDialog(activity).cancel();
        (new CancelOrderTask(activity)).execute();
    }
}
