package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.OrderDetailActivity;

/** 点击刷新订单详情 */
public class RefreshOrderClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    public RefreshOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This goes through showCancelDialog, the same call ReloadOrderClickListener makes.
        activity.showCancelDialog();
    }
}
