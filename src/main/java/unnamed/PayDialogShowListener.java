/*
 * Builds and shows a new PayDialog for the order on each click. It passes the order id, the total
 * price as displayed text, and the express company, receiver, address and delivery type from the
 * order detail. The dialog is kept in the activity's resultHandler field, replacing any earlier
 * one.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.OrderDetailActivity;

/** 显示支付窗口 */
public class PayDialogShowListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    public PayDialogShowListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultHandler = new PayDialog(activity,
                OrderDetailActivity.getOrderId(activity),
                OrderDetailActivity.getTotalPriceView(activity).getText().toString(),
                OrderDetailActivity.getOrderDetail(activity).getExpressCompany(),
                OrderDetailActivity.getOrderDetail(activity).getReceiverName(),
                OrderDetailActivity.getOrderDetail(activity).getAddress(),
                OrderDetailActivity.getOrderDetail(activity).getDeliveryType(), activity);
        activity.resultHandler.show();
    }
}
