/*
 * Opens the payoff return screen for the order given at construction, passing its order number as
 * order_id. It starts the screen for result with request code 0.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.OrderDetailActivity;
import com.brivovo.wanshida.activity.PayoffReturnActivity;

/** 打开付款返回页面 */
public class PayoffReturnClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    /**
     * The order is fixed at construction rather than read from the activity at click time.
     */
    final OrderDetailBean order;

    public PayoffReturnClickListener(OrderDetailActivity activity, OrderDetailBean order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PayoffReturnActivity.class);
        intent.putExtra("order_id", order.getOrderNo());
        activity.startActivityForResult(intent, 0);
    }
}
