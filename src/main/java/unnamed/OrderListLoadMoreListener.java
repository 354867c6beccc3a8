/*
 * Fetches the next page of orders when the list asks for more, but only while the activity reports
 * more pages remain.
 */
package unnamed;

import com.brivovo.wanshida.activity.OrderListActivity;
import com.brivovo.wanshida.tools.XListView;

public class OrderListLoadMoreListener
	implements XListView.IOnLoadMoreListener {

	final OrderListActivity activity;

    public OrderListLoadMoreListener(OrderListActivity orderlistactivity) {
        this.activity = orderlistactivity;
    }

    @Override
    public void onLoadMore() {
        if (OrderListActivity.canLoadMore(this.activity)) {
            // The page index is advanced before loading so the request asks for the following
            // page, not the one already shown.
            OrderListActivity.nextPageIndex(this.activity);
            OrderListActivity.loadOrders(this.activity);
        }
    }
}
