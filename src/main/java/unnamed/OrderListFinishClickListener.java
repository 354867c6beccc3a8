/*
 * Finishes the order list screen when the bound view is clicked, returning to the caller with no
 * result set.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.OrderListActivity;

public class OrderListFinishClickListener implements View.OnClickListener {

    final OrderListActivity activity;

    public OrderListFinishClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
