package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.OrderDetailActivity;

/**
 * The cancel button of an order paid on delivery or at the shop (status 2, payType 3 or 4).
 */
public class CancelPayLaterOrderClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    public CancelPayLaterOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showCancelDialog();
    }
}
