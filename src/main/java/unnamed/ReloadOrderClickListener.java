package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.OrderDetailActivity;

/**
 * 点击重新载入订单信息
 */
public class ReloadOrderClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    public ReloadOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This does the same as RefreshOrderClickListener, since both call showCancelDialog.
        activity.showCancelDialog();
    }
}
