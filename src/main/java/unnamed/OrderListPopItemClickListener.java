package unnamed;

import com.brivovo.wanshida.activity.OrderListActivity;
import com.brivovo.wanshida.tools.PopMenu;

/** 选择订单类型 */
public class OrderListPopItemClickListener implements PopMenu.OnPopItemClickListener {

    final OrderListActivity activity;

    public OrderListPopItemClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPopItemClick(int key) {
        // Menu keys are not passed straight through. toOrderType converts each key before the
        // type is selected.
        OrderListActivity.changeOrderType(activity, OrderListActivity.toOrderType(activity, key));
    }
}
