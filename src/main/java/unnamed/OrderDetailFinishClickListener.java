/*
 * Finishes the order detail screen when the close button is clicked, without setting a result, so
 * the caller receives the default cancelled result.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.OrderDetailActivity;

/** 关闭按钮 */
public class OrderDetailFinishClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    public OrderDetailFinishClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
